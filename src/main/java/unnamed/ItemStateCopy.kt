package unnamed

import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemState
import com.zenrolio.zenvetec.feature.gallery.internal.item.SelectionState

/**
 * A copy of the item with the named fields replaced, as a data class copy would make it; the
 * image and both flags are always kept.
 */
internal fun ItemState.copy(
    selectionState: SelectionState = this.selectionState,
    hackyUpdateId: Int = this.hackyUpdateId,
): ItemState = ItemState(image, selectionState, isImageCorrupted, isTextDetected, hackyUpdateId)
