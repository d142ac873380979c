/*
 * Nests a parcelable data class that pairs a market product with its trial value, display price
 * and price in micros, so it can be put in bundles.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

class SubscriptionViewModel {

    @Parcelize
    data class ProductOffering(
        val product: Product,
        val trial: Int,
        val price: String,
        val priceMicros: Long
    ) : Parcelable
}
