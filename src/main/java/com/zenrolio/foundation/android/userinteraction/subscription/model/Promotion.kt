/*
 * Labels a product can carry: two fixed badges, or a discount given either as a fixed Int or as
 * Calculated holding a base subscription product.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

sealed interface Promotion : Parcelable {
    @Parcelize
    data object Popular : Promotion

    @Parcelize
    data object BestOffer : Promotion

    sealed interface Discount : Promotion {
        @Parcelize
        data class Fixed(val value: Int) : Discount

        @Parcelize
        data class Calculated(val baseProduct: Product.Subscription) : Discount
    }
}
