/*
 * Holds one gallery cell's four image views and forwards taps and long presses to callbacks that
 * receive the holder itself. The listeners are attached once in init, while bindSelectionState
 * updates only the checkbox view to match a selection state.
 */
package com.zenrolio.zenvetec.feature.gallery.internal.item

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.zenvetec.feature.gallery.R
import extensions.setClickAction

internal class ItemViewHolder(
    itemView: View,
    onClickListener: (ItemViewHolder) -> Unit,
    onLongClickListener: (ItemViewHolder) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    val thumbnailImageView: ImageView = itemView.findViewById(R.id.thumbnailImageView)
    val checkImageView: ImageView = itemView.findViewById(R.id.checkImageView)
    val overlayImageView: ImageView = itemView.findViewById(R.id.overlayImageView)
    val badgeImageView: ImageView = itemView.findViewById(R.id.badgeImageView)

    init {
        itemView.setClickAction { onClickListener(this@ItemViewHolder) }
        // Returning true consumes the long press, so Android does not also deliver it as a normal
        // click.
        itemView.setOnLongClickListener {
            onLongClickListener(this@ItemViewHolder)
            true
        }
    }

    fun bindSelectionState(selectionState: SelectionState) {
        val isActiveMode: Boolean
        val isThumbnailCheckboxChecked: Boolean
        // For example, Active(isSelected = true) shows a checked box, while Inactive hides the box
        // and still sets the unchecked drawable.
        when (selectionState) {
            is SelectionState.Active -> {
                isActiveMode = true
                isThumbnailCheckboxChecked = selectionState.isSelected
            }

            is SelectionState.Inactive -> {
                isActiveMode = false
                isThumbnailCheckboxChecked = false
            }
        }
        checkImageView.visibility = if (isActiveMode) View.VISIBLE else View.GONE
        checkImageView.setImageResource(
            if (isThumbnailCheckboxChecked)
                R.drawable.ic_checkbox_checked
            else R.drawable.ic_checkbox_not_checked
        )
    }

    companion object {
        /**
         * Zero, which Image uses as the default for hackyUpdateId.
         */
        const val DEFAULT_VALUE = 0
    }
}
