/*
 * Shows one image decoded from a list of recorded files, switching frames by index and reusing the
 * previous bitmap's memory for each decode. onDraw rotates the bitmap into a portrait box, centers
 * it, scales it to cover the view and mirrors it horizontally.
 */
package zenvetec.mirror.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.fotoapparat.parameter.Resolution
import java.io.File
import kotlin.math.max
import kotlin.math.min

class RotatedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    /**
     * Size of the last decoded bitmap; the view's own size comes from getWidth() and getHeight().
     */
    private var width: Int = 0
    private var height: Int = 0

    private val matrix = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var imageRotation: Int = 0

    private var currentIndex: Int = -1
    var recordedFiles: List<File> = emptyList()
        set(value) {
            field = value
            // Assigning a list loads its first frame, even when the old list showed index 0.
            currentIndex = -1
            loadRecordedFile(0)
        }

    fun getResolution(): Resolution {
        return Resolution(width, height)
    }

    /**
     * A failed decode leaves bitmap null, so onDraw draws transparent, yet currentIndex still
     * advances and the old size stays.
     */
    fun loadRecordedFile(index: Int) {
        if (index >= recordedFiles.size || currentIndex == index) {
            return
        }

        // Reuse the previous bitmap's memory for the next decoded frame
        val reusableBitmap = bitmap
        val options = BitmapFactory.Options().apply {
            inSampleSize = 1
            if (reusableBitmap != null) {
                inBitmap = reusableBitmap
            }
        }
        bitmap = BitmapFactory.decodeFile(recordedFiles[index].absolutePath, options)
        bitmap?.let {
            width = it.width
            height = it.height
        }
        postInvalidate()

        currentIndex = index
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = bitmap
        if (bitmap != null) {
            matrix.reset()

            val inWidth = max(width, height)
            // These are the long and short bitmap sides, so the target box is inHeight wide and
            // inWidth tall.
            val inHeight = min(width, height)

            val rotation = (360 - imageRotation) % 360
            if (rotation != 0) {
                matrix.postTranslate(-width / 2f, -height / 2f)
                matrix.postRotate(rotation.toFloat())
                // Example: a 1920x1080 bitmap with imageRotation 90 is shifted by (-960,-540),
                // rotated 270 degrees, then shifted by (540,960) to fill a 1080x1920 box at the
                // origin.
                matrix.postTranslate(inHeight / 2f, inWidth / 2f)
            }

            matrix.postTranslate((getWidth() - inHeight) / 2f, (getHeight() - inWidth) / 2f)

            val widthScale = getWidth().toFloat() / inHeight.toFloat()
            val heightScale = getHeight().toFloat() / inWidth.toFloat()
            // The larger factor covers the view and crops the overflow: a 1080x2340 view gives 1
            // and 1.21875, so 1.21875 is used.
            val scale = max(widthScale, heightScale)
            // Negative x scale mirrors the image horizontally around the view center
            matrix.postScale(-scale, scale, getWidth() / 2f, getHeight() / 2f)

            canvas.drawBitmap(bitmap, matrix, paint)
        } else {
            canvas.drawColor(Color.TRANSPARENT)
        }
    }
}
