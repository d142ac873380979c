/*
 * Shares the activity's current preview bitmap, or logs an analytics error when there is none.
 */
package zenvetec.mirror

import zenvetec.mirror.export.ShareUtils
import zenvetec.mirror.utils.AnalyticsHelper

suspend fun BaseCameraActivity.shareFrozenFrameCoroutine() {
    val preview = getPreview().bitmapPreview
    // Only a share that actually happens is recorded through logShareImage.
    if (preview != null) {
        ShareUtils.shareBitmap(this, preview, 0f)
        logShareImage()
    } else {
        AnalyticsHelper.logError("Exists", "On share")
    }
}
