/*
 * Models the product setup for subscription offers as three Parcelable variants, Standard,
 * Discount and WinBack, each tied to its own Products subtype. Every variant carries a preselected
 * ProductSlot and checks it in init through findProduct, so a config whose slot resolves to an
 * EmptyProduct cannot be built. Standard and Discount also implement OrientedConfig and
 * PlanConfig, adding a layout orientation and optional matching trial products that WinBack lacks.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import catalog.findProduct
import kotlinx.parcelize.Parcelize
import subscription.Orientation
import subscription.OrientedConfig
import subscription.PlanConfig
import subscription.ProductSlot

sealed interface ProductsConfig : Parcelable {
    val products: Products
    val selectedProduct: ProductSlot
    val isPeriodDurationExplicit: Boolean

    @Parcelize
    data class Standard(
        override val products: Products.Standard,
        override val orientation: Orientation = Orientation.HORIZONTAL,
        override val trialProducts: TrialProducts.Standard? = null,
        override val selectedProduct: ProductSlot = ProductSlot.SECOND,
        val periodDurationExplicit: Boolean = true,
    ) : ProductsConfig, OrientedConfig, PlanConfig {
        init {
            // require throws IllegalArgumentException on failure; because the default slot is
            // SECOND, a products set with an empty second slot needs an explicit other slot.
            require(products.findProduct(selectedProduct) !is EmptyProduct) {
                "selectedProduct should point to a valid product"
            }
        }

        /**
         * The interface value simply mirrors the constructor flag, which defaults to true.
         */
        override val isPeriodDurationExplicit: Boolean get() = periodDurationExplicit
    }

    @Parcelize
    data class Discount(
        override val products: Products.Discount,
        override val orientation: Orientation = Orientation.HORIZONTAL,
        override val trialProducts: TrialProducts.Discount? = null,
        override val selectedProduct: ProductSlot = ProductSlot.SECOND,
        val periodDurationExplicit: Boolean = true,
    ) : ProductsConfig, OrientedConfig, PlanConfig {
        init {
            require(products.findProduct(selectedProduct) !is EmptyProduct) {
                "selectedProduct should point to a valid product"
            }
        }

        override val isPeriodDurationExplicit: Boolean get() = periodDurationExplicit
    }

    @Parcelize
    data class WinBack(
        override val products: Products.WinBack,
        override val selectedProduct: ProductSlot = ProductSlot.SECOND,
        val periodDurationExplicit: Boolean = true,
    ) : ProductsConfig {
        /**
         * Same slot check as the other variants, against the WinBack products.
         */
        init {
            require(products.findProduct(selectedProduct) !is EmptyProduct) {
                "selectedProduct should point to a valid product"
            }
        }

        override val isPeriodDurationExplicit: Boolean get() = periodDurationExplicit
    }
}
