/*
 * Encodes a list of frame image files into a temporary MP4 under the cache share folder and
 * returns its path, or an empty string when encoding throws.
 */
package zenvetec.mirror.utils.share

import android.app.Activity
import io.fotoapparat.parameter.Resolution
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.o0
import zenvetec.mirror.MirrorApplication
import zenvetec.mirror.utils.file.BitmapFiles
import zenvetec.mirror.utils.share.encoder.YuvFrameEncoder

/**
 * Save list of frames to temp video file for sharing.
 * Returns an empty string if encoding fails.
 */

suspend fun prepareExportMp4File(files: List<File>, currentActivity: Activity, fileName: String): String {
    // The first file's stored width and height set the video resolution, so an empty list throws
    // here.
    val options = BitmapFiles.readOptions(files[0].absolutePath)
    val resolution = Resolution(options.outWidth, options.outHeight)
    val fps = 90
    val encoder = YuvFrameEncoder(currentActivity, resolution, fps, files, false)
    val context = MirrorApplication.getApp()
    val dir = File((context.externalCacheDir ?: context.cacheDir).absolutePath, "share")
    dir.mkdirs()
    // For example, fileName "clip" gives share/clipoutput_tmp.mp4, with no separator added.
    val tmpFilePath = "${dir}/$fileName" + "output_tmp.mp4"
    // Encoding starts at 2,000,000 before frames are collected, and release runs on completion
    // whether collection ends normally or throws.
    val result = runCatching {
        encoder.encodeFrames()
            .flowOn(o0.c)
            .onStart { encoder.startEncoding(2_000_000, tmpFilePath) }
            .onCompletion { encoder.release() }
            .collect()
    }
    if (result.exceptionOrNull() != null) {
        return ""
    }
    return tmpFilePath
}
