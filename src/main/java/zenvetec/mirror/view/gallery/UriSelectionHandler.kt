/*
 * Marks the given URI's image as selected in the adapter, then sets the activity's mode to 4.
 */
package zenvetec.mirror.view.gallery

import android.net.Uri

class UriSelectionHandler(private val activity: GalleryActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        activity.adapter.selectImage(uri)
        activity.setMode(4)
    }
}
