/*
 * Converts a loaded result's drawable to a bitmap, applies each flip/rotate transformation in list
 * order, and returns a new result wrapping the final bitmap with the input's sampling flag, data
 * source and disk cache key. Non-bitmap drawables and unsupported bitmap configs are first
 * converted with the decode options; cancellation is checked after every step.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class BitmapTransformCoroutine(
  private val interceptor: ImageLoadInterceptor,
  private val result: ImageLoadInterceptor.Result,
  private val options: DecodeOptions,
  private val transformations: List<FlipRotateTransformation>,
  private val eventListener: LoadEventListener,
  private val request: LoadRequest,
) : suspend (CoroutineScope) -> ImageLoadInterceptor.Result {

  override suspend fun invoke(scope: CoroutineScope): ImageLoadInterceptor.Result {
    val input: Drawable = result.drawable
    var bitmap: Bitmap
    if (input is BitmapDrawable) {
      bitmap = input.bitmap
      // A bitmap that reports no config is treated as ARGB_8888 for the supported check.
      val config = bitmap.config ?: Bitmap.Config.ARGB_8888
      if (config !in BitmapConfigs.supported) {
        bitmap = convertToBitmap(input, options.config, options.size, options.scale, options.allowInexactSize)
      }
    } else {
      bitmap = convertToBitmap(input, options.config, options.size, options.scale, options.allowInexactSize)
    }

    val count = transformations.size
    for (index in 0 until count) {
      val transformation = transformations[index]
      val matrix = Matrix()
      // A scaleY of -1 mirrors the image top to bottom about its centre; x stays unscaled.
      matrix.postScale(1.0f, transformation.scaleY, bitmap.width / 2.0f, bitmap.height / 2.0f)
      matrix.postRotate(transformation.rotation)
      bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
      scope.coroutineContext.ensureActive()
    }

    val resources = request.context.resources
    val drawable = BitmapDrawable(resources, bitmap)
    return ImageLoadInterceptor.Result(drawable, result.isSampled, result.dataSource, result.diskCacheKey)
  }
}
