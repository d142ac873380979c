package com.zenrolio.zenvetec.feature.gallery.internal.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Inactive is never selected. Only Active carries a selection flag.
 */
internal sealed class SelectionState(open val isSelected: Boolean) : Parcelable {
    /**
     * The gallery's name for [isSelected]: whether the item is picked in share or delete mode.
     */
    val isActive: Boolean
        get() = isSelected

    @Parcelize
    data class Active(override val isSelected: Boolean) : SelectionState(isSelected)

    @Parcelize
    data object Inactive : SelectionState(false)
}
