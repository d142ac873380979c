/*
 * Encodes the given frame files into one MP4 in the share folder and returns its absolute path. On
 * any failure from encodeFrames it logs the error and returns an empty string instead.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the frames of a 3D set into an MP4 in the share folder, named [name] + "output_tmp.mp4",
 * so the set can be shared as a video. Gives the file's path, or "" when encoding fails. Run it
 * off the main thread.
 */
class ImageSetFileTask(
    private val files: List<File>,
    private val name: String
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        val dir = ShareCacheManager.getShareDir()
        // Creates the share folder when missing; an existing one is left as it is.
        dir.mkdirs()
        val output = File(dir, name + "output_tmp.mp4")
        // A saved set does not keep its frame rate, so it plays at 15 frames a second, the rate
        // recordings fall back to.
        return runCatching { encodeFrames(files, output, 15) {} }
            .onFailure { LogSink.INSTANCE.log("3D set video encoding failed", it) }
            .fold({ output.absolutePath }, { "" })
    }
}
