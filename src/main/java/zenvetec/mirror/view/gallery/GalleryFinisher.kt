/*
 * Closes the gallery activity when invoked, as a no-argument callback.
 */
package zenvetec.mirror.view.gallery

import zenvetec.mirror.view.activity.GalleryActivity

class GalleryFinisher(private val activity: GalleryActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
