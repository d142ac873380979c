/*
 * Loads pictures into ImageViews: drawable resources directly, and any other data as a Uri decoded
 * on the IO dispatcher and kept in a memory cache. enqueue cancels the view's earlier load and
 * waits for a size. It then checks the cache, decodes on a miss, and finally sets the bitmap and
 * tells the listener back on the main dispatcher. decode reads the source three times, for bounds,
 * pixels and EXIF orientation, and oriented applies that orientation.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.LruCache
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.exifinterface.media.ExifInterface
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The app's image loader, shared process-wide through ShareHelper.getSharedComponent. It holds
 * the application context, so it never keeps an activity alive.
 */
class ContextOwner(context: Context) {
    /**
     * Falls back to the given context only when applicationContext is null.
     */
    @JvmField
    val context: Context = context.applicationContext ?: context

    /**
     * Decoded pictures by key, up to an eighth of the heap.
     */
    val memoryCache: LruCache<String, Bitmap> =
        object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
            // The limit and sizeOf both count kilobytes. Example: a 256 MB heap gives 268435456 /
            // 8 / 1024 = 32768, and a 2000x1500 ARGB_8888 bitmap of 12,000,000 bytes counts as
            // 11718.
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
        }

    /**
     * Main.immediate runs a launched block at once, up to its first suspension, when enqueue is
     * already on the main thread. The SupervisorJob keeps one failed load from cancelling the
     * others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The running load of each view; a new request for a view cancels the one before, so a
     * recycled list row never shows the picture of its previous item. Main thread only.
     */
    private val jobs = WeakHashMap<ImageView, Job>()

    /**
     * Shows the request's picture in its target. Call on the main thread. A drawable resource is
     * set at once; a Uri is decoded off the main thread, at the target's size once it is laid
     * out, turned as its EXIF orientation says, and faded in.
     */
    fun enqueue(request: RecordingItemInfo) {
        val target = request.target ?: return
        // The earlier load is cancelled before anything else, for resources too, so a slow decode
        // cannot overwrite the newer picture.
        jobs.remove(target)?.cancel()
        val data = request.data
        if (data is Int) {
            // Resources skip the cache, the sizing and the fade, and the listener hears of success
            // at once.
            target.setImageResource(data)
            request.listener?.onSuccess(request)
            return
        }
        // Data that is not a Uri is parsed from its string form.
        val uri = data as? Uri ?: Uri.parse(data.toString())
        jobs[target] = scope.launch {
            val size = targetSize(target)
            // Example: Uri u at size 360 gives the key "u@360", so the same picture for a larger
            // view is cached separately.
            val key = request.memoryCacheKey ?: "$uri@$size"
            val useCache = request.cachePolicy == CachePolicy.ENABLED
            // A disabled policy neither reads nor writes the cache.
            val cached = if (useCache) memoryCache.get(key) else null
            val result = if (cached != null) {
                Result.success(cached)
            } else {
                // runCatching turns a decode error into a failed Result, so the error reaches
                // onError instead of the scope.
                withContext(Dispatchers.IO) { runCatching { decode(uri, size) } }
            }
            result.onSuccess { bitmap ->
                if (useCache && cached == null) {
                    memoryCache.put(key, bitmap)
                }
                target.setImageBitmap(bitmap)
                val fade = request.transitionFactory
                // Only decoded pictures fade in; a cache hit shows at full alpha at once.
                if (fade != null && cached == null) {
                    target.alpha = 0f
                    target.animate().alpha(1f).setDuration(fade.durationMillis.toLong())
                }
                request.listener?.onSuccess(request)
            }.onFailure { error ->
                request.listener?.onError(request, error)
            }
        }
    }

    /**
     * The longer side of the target, after waiting up to a second for its first layout; a target
     * that is still not laid out counts as a third of the screen (a gallery cell).
     */
    private suspend fun targetSize(target: ImageView): Int {
        if (target.width == 0 && target.height == 0) {
            // withTimeoutOrNull gives up after LAYOUT_WAIT_MILLIS without failing, and the size is
            // then read as it stands.
            withTimeoutOrNull(LAYOUT_WAIT_MILLIS) {
                // The layout action stays registered after a timeout, so it resumes only while the
                // continuation is still waiting.
                suspendCancellableCoroutine { continuation ->
                    target.doOnLayout { if (continuation.isActive) continuation.resumeWith(Result.success(Unit)) }
                }
            }
        }
        val size = maxOf(target.width, target.height)
        if (size > 0) {
            return size
        }
        val metrics = context.resources.displayMetrics
        // Example: a 1080x2340 screen gives 1080 / 3 = 360, and maxOf keeps the size at least 1.
        return maxOf(minOf(metrics.widthPixels, metrics.heightPixels) / 3, 1)
    }

    private companion object {
        const val LAYOUT_WAIT_MILLIS = 1000L
    }

    /**
     * Decodes at the largest power-of-two reduction that still covers size on the shorter side.
     */
    private fun decode(uri: Uri, size: Int): Bitmap {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode returns no bitmap; it fills outWidth and outHeight.
        val input = resolver.openInputStream(uri) ?: error("Cannot open $uri")
        // Each decode consumes its stream, so the source is opened again for the pixels and again
        // for EXIF.
        input.use { BitmapFactory.decodeStream(it, null, bounds) }
        // Bounds of zero or below mean BitmapFactory could not read the stream as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            error("Not a picture: $uri")
        }
        var sampleSize = 1
        // Example: a 4000x3000 picture for size 1000. First 3000 / 2 = 1500 >= 1000 gives 2; then
        // 3000 / 4 = 750 < 1000 stops, so it decodes at 2000x1500. A picture whose shorter side is
        // below size keeps 1.
        while (minOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= size) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: error("Cannot decode $uri")
        // A stream that cannot be opened for EXIF counts as normal orientation rather than a
        // failure.
        val orientation = resolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } ?: ExifInterface.ORIENTATION_NORMAL
        return oriented(bitmap, orientation)
    }

    /**
     * The bitmap turned (and mirrored) the way the EXIF orientation value says it is to be viewed.
     */
    private fun oriented(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        // Positive angles turn clockwise on screen, so 90 and -90 match the EXIF 90 and 270 turns.
        // Transpose and transverse are those turns followed by a horizontal mirror.
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            else -> return bitmap
        }
        // filter true smooths pixels while the matrix moves them. Normal or unknown orientations
        // returned the decoded bitmap earlier without this step.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
