/*
 * Immutable list item that wraps a domain image with its selection state and status flags.
 */
package com.zenrolio.zenvetec.feature.gallery.internal.item

import list.ListItem

internal data class Image(
    val image: com.zenrolio.mirror.domain.entity.Image,
    val selectionState: SelectionState = SelectionState.Inactive,
    val isImageCorrupted: Boolean = false,
    val isTextDetected: Boolean = false,
    val hackyUpdateId: Int = ItemViewHolder.DEFAULT_VALUE
) : ListItem
