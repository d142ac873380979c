/*
 * Item animator for the gallery grid.
 */
package unnamed

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The gallery grid's animations. Changed rows are not cross-faded, so ticking a picture does not
 * make it flash.
 */
class GalleryItemAnimator : DefaultItemAnimator() {
    init {
        // Without this, DefaultItemAnimator cross-fades every changed row.
        supportsChangeAnimations = false
    }
}
