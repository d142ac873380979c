/*
 * A discount rate and its expiration date bundled with the in-app products it applies to.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
internal data class DiscountConfig(
    val discountRate: Int,
    val expirationDate: Date,
    val products: InAppProducts,
) : Parcelable
