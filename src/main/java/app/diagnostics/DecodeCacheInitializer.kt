/*
 * Suspend function object run as a start-up job. Its constructor parameters are ignored, and only
 * invoke does any work.
 */
package app.diagnostics

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.File
import unnamed.BaseApplication

/**
 * Start-up job: creates the image decode cache directory ("image_cache" in the app's cache
 * directory, where the image loader keeps its disk cache) off the main thread, so that the first
 * decode does not have to.
 */
class DecodeCacheInitializer(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cacheDir = BaseApplication.getInstance().cacheDir ?: return
        // mkdirs also creates missing parent directories and does nothing when the directory
        // already exists. Its boolean result is not checked.
        File(cacheDir, "image_cache").mkdirs()
    }
}
