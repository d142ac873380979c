package zenvetec.mirror.view.gallery

import com.zenrolio.foundation.android.analytics.logEvent

/**
 * Logs the tap, then runs the normal back handling.
 */
class BackArrowClickAction(private val activity: ImageViewerActivity) : () -> Unit {
    override fun invoke() {
        logEvent("PreviewBackArrowClick")
        activity.onBackPressed()
    }
}
