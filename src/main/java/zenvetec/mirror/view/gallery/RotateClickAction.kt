/*
 * Logs every rotate click. Only when the current page is an image slide does it fix that page's
 * orientation and send a Gallery rotate event.
 */
package zenvetec.mirror.view.gallery

import com.zenrolio.foundation.android.analytics.logEvent
import zenvetec.mirror.utils.AnalyticsHelper
import zenvetec.mirror.view.gallery.fragment.ImageSlideFragment

class RotateClickAction(private val activity: ImageViewerActivity) : () -> Unit {
    override fun invoke() {
        logEvent("PreviewImageRotateClick")
        (activity.currentFragment as? ImageSlideFragment)?.run {
            fixOrientation()
            AnalyticsHelper.sendEvent(AnalyticsHelper.clickEvent("Gallery", "Rotate"))
        }
    }
}
