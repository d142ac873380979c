/*
 * Logs the preview back-arrow click, then runs the viewer activity's normal back handling.
 */
package zenvetec.mirror.view.gallery

import unnamed.Analytics.logEvent
import unnamed.GalleryImageViewerActivity

class BackArrowClickAction(private val activity: GalleryImageViewerActivity) : () -> Unit {
    override fun invoke() {
        logEvent("PreviewBackArrowClick")
        activity.onBackPressed()
    }
}
