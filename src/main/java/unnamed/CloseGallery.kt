package unnamed

/**
 * Leaves the gallery. isCurrentImageMissing tells whether the image last shown is no longer in
 * the list.
 */
data class CloseGallery(val isCurrentImageMissing: Boolean)
