/*
 * Captures the current frame as a coroutine body. It takes the preview's bitmap, encodes it and
 * writes it through the media store off the main thread. Only after that, back on the caller's
 * context, does it mark the image saved and refresh the thumbnail.
 */
package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zenvetec.mirror.view.activity.MainActivity

/**
 * Saves the frame the preview shows as a JPEG in the app's Pictures folder, then refreshes the
 * gallery thumbnail. Without a frame nothing is saved.
 */
class CaptureCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = activity.preview.bitmapPreview ?: return
        // Encoding and I/O run on the IO dispatcher; the activity updates below run after
        // withContext returns, on the caller's dispatcher.
        val saved = withContext(Dispatchers.IO) { save(bitmap) }
        if (saved) {
            activity.isImageSaved = true
            activity.updateThumbnail()
        }
    }

    /**
     * The name starts with "mir_" and carries the time, so the gallery query finds it and lists
     * the newest first. A failed insert or write leaves no row behind and returns false.
     */
    private fun save(bitmap: Bitmap): Boolean {
        val jpeg = ByteArrayOutputStream()
        // The JPEG is built in memory at quality 95 so its byte count is known before the media
        // store row is inserted.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg)) {
            return false
        }
        val bytes = jpeg.toByteArray()
        val resolver = activity.contentResolver
        val name = "mir_" + System.currentTimeMillis() + ".jpg"
        val uri = MediaStoreGateway(resolver).insertImage(bitmap.width, bitmap.height, bytes.size, name) ?: return false
        // A null stream and any exception thrown while opening or writing both count as a failed
        // write.
        val written = runCatching {
            val output = resolver.openOutputStream(uri) ?: return@runCatching false
            output.use { it.write(bytes) }
            true
        }.getOrDefault(false)
        if (!written) {
            resolver.delete(uri, null, null)
        } else {
            MediaFileManager.lastSavedUri = uri
        }
        return written
    }
}
