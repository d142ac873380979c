package unnamed

import java.io.File
import kotlin.io.FileWalkDirection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zenvetec.mirror.utils.file.FileNameComparator
import zenvetec.mirror.view.activity.MainActivity

suspend fun shareCapturedPreview(activity: MainActivity) {
    val bitmapPreview = activity.preview.bitmapPreview
    if (bitmapPreview != null) {
        ShareHelper.DEFAULT.saveBitmapAndShare(activity, bitmapPreview)
    } else {
        // Logged when there is no bitmap preview to share.
        Analytics.logEvent("Error", AnalyticsParam("Exists", "On share", null))
    }
}

suspend fun shareCaptureFiles(activity: MainActivity) {
    activity.getRotatedPreview().isEnabled = false
    val context = BaseApplication.getInstance()
    // externalCacheDir is null when external storage is unavailable, so the internal cache is used
    // instead.
    val cache = context.externalCacheDir ?: context.cacheDir
    val dir = File(cache.absolutePath, "capture")
    dir.mkdirs()

    // maxDepth(1) plus the directory filter keeps only plain files directly inside "capture".
    val files = dir.walk(FileWalkDirection.TOP_DOWN)
        .maxDepth(1)
        .filterNot { entry -> entry.isDirectory }
        .sortedWith(FileNameComparator())
        .toList()

    // The frames are joined into one set file on IO; a null result ends the save here.
    val captured = withContext(Dispatchers.IO) { ExifCopyJob().copy(files, true) } ?: run {
        activity.getRotatedPreview().isEnabled = true
        return
    }
    val saved = ShareCacheManager.getManager().saveImageToGallery(captured, null)

    activity.getRotatedPreview().isEnabled = true
    // Only a written set counts as saved: after a failed save, leaving the playback still asks,
    // and Delete in the dots menu removes just this set.
    if (saved == null) return
    val state = activity.stateManager.postRecordingState
    if (activity.stateManager.currentState == state) {
        state.saveRequested = true
        state.savedUri = saved.uri
    }
    activity.updateControlsVisibility()
}
