package unnamed

import java.io.File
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

suspend fun refreshPreviewState(activity: MainActivity) {
    activity.preview.applyPreview(activity.getRotatedPreview())
    activity.updateControlsVisibility()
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

    // File preparation runs on IO, and a null result ends the share here.
    val captured = withContext(Dispatchers.IO) { ExifCopyJob().copy(files, true) } ?: return
    ShareCacheManager.getManager().openFileDescriptor(captured, null)

    Analytics2.clear(activity.getSaveButton(), activity.getRotatedPreview())
    activity.updateControlsVisibility()
}
