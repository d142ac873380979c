/*
 * Newest-image thumbnail loader. It queries MediaStoreGateway, decodes with downsampling on the IO
 * dispatcher, and sets the view back on the caller's dispatcher.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the newest picture of the app's gallery into a small image view, such as the gallery
 * button of the main screen.
 */
object GalleryImageLoader {

    /** Used when the view is not laid out yet and has no size. */
    private const val DEFAULT_SIZE = 256

    /**
     * Returns true when a picture was shown; onLoaded runs right after it is set. With no saved
     * picture, or one that cannot be read, the view is left as it was and the result is false.
     * Query and decoding run on the IO dispatcher, the view is set by the caller's dispatcher.
     */
    suspend fun loadImage(view: ImageView, context: Context, onLoaded: () -> Unit): Boolean {
        // The larger side sets the target: a 120 by 90 view asks for 120, and an unmeasured 0 by 0
        // view falls back to 256.
        val size = maxOf(view.width, view.height).takeIf { it > 0 } ?: DEFAULT_SIZE
        val bitmap = withContext(Dispatchers.IO) {
            val uri = newestImage(context) ?: return@withContext null
            // A decode that throws, such as FileNotFoundException for a picture that has gone,
            // becomes null and so a false result.
            runCatching { decode(context, uri, size) }.getOrNull()
        } ?: return false
        view.setImageBitmap(bitmap)
        onLoaded()
        return true
    }

    /**
     * The gateway's query lists the app's pictures newest first.
     */
    private fun newestImage(context: Context): Uri? {
        val cursor = MediaStoreGateway(context.contentResolver).queryImages() ?: return null
        return cursor.use {
            // A cursor with no rows means no saved picture.
            if (!it.moveToFirst()) {
                return null
            }
            val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
            // The content URI is built from the row's _ID in the external images collection.
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        }
    }

    /**
     * Decodes at the largest power-of-two reduction that still covers size on the shorter side,
     * so a full photo is never held in memory for a thumbnail.
     */
    private fun decode(context: Context, uri: Uri, size: Int): Bitmap? {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode returns null by design; only a stream that can't open stops here.
        val stream = resolver.openInputStream(uri) ?: return null
        stream.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        // Example: a 4000 by 3000 photo with size 256 doubles while 3000/2, 3000/4 and 3000/8 stay
        // at least 256, giving 8 and a 500 by 375 bitmap; 3000/16 is 187, so the loop stops. A
        // failed bounds decode leaves negative sizes and sampleSize 1.
        while (minOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= size) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // The stream is opened a second time because the bounds pass used up the first one.
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }
}
