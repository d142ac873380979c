/*
 * Holds up to three optional promotions, one per position; a null position has none.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Promotions(
    val first: Promotion? = null,
    val second: Promotion? = null,
    val third: Promotion? = null
) : Parcelable {
    companion object {
        /**
         * Shared instance with all three positions null.
         */
        val Empty = Promotions()
    }
}
