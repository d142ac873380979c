/*
 * A parcelable singleton product with a discount, built on a fixed purchase id, for use where no
 * real product exists.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

@Parcelize
internal data object EmptyProduct : ProductWithDiscount {

    /**
     * Every use shares this one purchase instance.
     */
    override val purchase = Product.Purchase("empty")
}
