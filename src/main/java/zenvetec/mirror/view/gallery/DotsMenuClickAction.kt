/*
 * Shows the viewer's options menu and logs one of two events: one for an image slide page and one
 * for any other page.
 */
package zenvetec.mirror.view.gallery

import com.zenrolio.foundation.android.analytics.logEvent
import zenvetec.mirror.view.gallery.fragment.ImageSlideFragment

class DotsMenuClickAction(private val activity: ImageViewerActivity) : () -> Unit {
    override fun invoke() {
        activity.optionsMenu.show()
        if (activity.currentFragment is ImageSlideFragment) {
            logEvent("PreviewImageDotsMenuClick")
        } else {
            logEvent("Preview3dDotsMenuClick")
        }
    }
}
