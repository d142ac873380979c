/*
 * Pairs a Product with its display strings for price and period and an integer trial value, made
 * Parcelable through @Parcelize.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductOffering(
    val product: Product,
    val price: String,
    val periodFormatted: String,
    val period: String,
    val trial: Int
) : Parcelable
