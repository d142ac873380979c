/*
 * Models three-slot product layouts as the sealed variants Standard, Discount and WinBack, each
 * holding three ProductWithDiscount values and parcelled by @Parcelize. Because the interface is
 * sealed, a when over Products can cover every variant without an else branch.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface Products : Parcelable {

    val first: ProductWithDiscount
    val second: ProductWithDiscount
    val third: ProductWithDiscount

    /**
     * These are plain classes, not data classes, so equals and hashCode compare identity; only
     * toString is overridden, to list the three slots.
     */
    @Parcelize
    class Standard(
        override val first: ProductWithDiscount,
        override val second: ProductWithDiscount,
        override val third: ProductWithDiscount,
    ) : Products {

        // Standard slots may hold real products or EmptyProduct placeholders
        override fun toString(): String {
            // Each slot is printed through its own toString.
            return "Standard(first=$first, second=$second, third=$third)"
        }
    }

    @Parcelize
    class Discount(
        override val first: ProductWithDiscount,
        override val second: ProductWithDiscount,
        override val third: ProductWithDiscount,
    ) : Products {

        override fun toString(): String {
            return "Discount(first=$first, second=$second, third=$third)"
        }
    }

    @Parcelize
    class WinBack(
        override val first: ProductWithDiscount,
        override val second: ProductWithDiscount,
        override val third: ProductWithDiscount,
    ) : Products {

        override fun toString(): String {
            return "WinBack(first=$first, second=$second, third=$third)"
        }
    }
}
