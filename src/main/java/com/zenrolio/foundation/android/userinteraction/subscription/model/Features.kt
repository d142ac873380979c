/*
 * Feature lists held either as one fixed list or as three parallel lists; construction rejects
 * mismatched sizes.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal sealed interface Features : Parcelable {

    @Parcelize
    data class Static(
        private val list: List<Feature>,
    ) : Features

    @Parcelize
    data class Dynamic(
        val first: List<Feature>,
        val second: List<Feature>,
        val third: List<Feature>,
    ) : Features {

        init {
            // Sizes 3, 3, 2 throw IllegalArgumentException here; lists that are all empty pass.
            require(first.size == second.size && second.size == third.size) {
                "All lists must have the same size"
            }
        }
    }
}
