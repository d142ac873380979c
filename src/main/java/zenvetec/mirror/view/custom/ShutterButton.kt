/*
 * Builds a capture button from a background image and an icon stacked in a FrameLayout, and can
 * paint a pie-shaped progress overlay behind them. While active, each dispatchDraw adds a triangle
 * from the previous rim point through the center to the rim point for the current progress, clips
 * to the accumulated path and draws a rasterized overlay bitmap. The path, lastX, lastY, drawing
 * and progress carry state between frames until reset() clears them. A ValueAnimator sets uniform
 * padding, which insets both children.
 */
package zenvetec.mirror.view.custom

import K.c_2
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import zenvetec.mirror.R
import shutter.RepeatAnimationFactory
import kotlin.math.cos
import kotlin.math.sin

class ShutterButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var active = false
    /**
     * Previous rim point; on the first frame lastX becomes the center while lastY stays 0, which
     * is the top of the circle where progress 0 starts.
     */
    var lastX = DEFAULT_STATE.toFloat()
    var lastY = DEFAULT_STATE.toFloat()
    var drawing = false
    private var iconRes: Int = R.drawable.ic_capture_camera
    private var backgroundRes: Int = R.drawable.ic_capture_background

    private val backgroundView = AppCompatImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            val padding = resources.getDimension(R.dimen.captureButton_padding).toInt()
            setMargins(padding, padding, padding, padding)
        }
        background = checkNotNull(c_2.b(context, backgroundRes))
    }

    private val iconView = AppCompatImageView(context).apply {
        setImageDrawable(checkNotNull(c_2.b(context, iconRes)))
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Built by the factory only on the first updateIcon call.
     */
    private val repeatAnimation: AlphaAnimation by lazy(RepeatAnimationFactory(this, context))

    private val maxPadding: Int = resources.getDimension(R.dimen.captureButton_maxTapSize).toInt()
    private val animator =
        ValueAnimator.ofInt(DEFAULT_STATE, maxPadding).apply {
            addUpdateListener { applyAnimatedPadding(this@ShutterButton, it) }
            duration = 250L
        }

    var maxCount: Int = 100
    /**
     * Fraction of a full turn; -1 lands on the same top point as 0, since the angle differs by
     * exactly one turn.
     */
    var progress = -1f

    private val progressPath = Path()
    /**
     * Rasterizes the progress drawable once at its intrinsic size; dispatchDraw stretches it to
     * the view bounds.
     */
    private val overlay: Bitmap = run {
        val drawable: Drawable =
            checkNotNull(c_2.b(context, R.drawable.ic_capture_progress))
        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).also { canvas ->
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        bitmap
    }
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds: Rect = Rect()

    init {
        // ViewGroups skip their own drawing by default; clearing the flag keeps this view in the
        // normal draw pass.
        setWillNotDraw(false)
        addView(backgroundView)
        addView(iconView)
    }

    private fun setPadding(padding: Int) {
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Also empties the accumulated path, so the next active draw starts a fresh sector from the
     * top.
     */
    fun reset() {
        active = false
        drawing = false
        setPadding(DEFAULT_STATE)
        progressPath.reset()
        lastX = DEFAULT_STATE.toFloat()
        lastY = DEFAULT_STATE.toFloat()
        progress = -1f
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (active) {
            val width = width
            val height = height
            bounds.set(0, 0, width, height)
            val count = canvas.save()
            try {
                // The radius and both center coordinates are all taken from half the canvas width.
                val centerX = (canvas.width / 2).toFloat()
                if (!drawing) {
                    lastX = centerX
                    drawing = true
                }
                // Extend the progress sector from the last point to the current angle
                progressPath.moveTo(lastX, lastY)
                progressPath.lineTo(centerX, centerX)
                val radius = centerX.toDouble()
                // Subtracting π/2 starts at the top and runs clockwise on screen: progress 0.25
                // gives angle 0, the point (2r, r) on the right.
                val angle = 2 * Math.PI * progress - Math.PI / 2

                val x = (radius * cos(angle) + radius).toFloat()
                val y = (radius * sin(angle) + radius).toFloat()
                progressPath.lineTo(x, y)

                lastX = x
                lastY = y
                progressPath.close()
                // The path only grows between resets, so the clip also covers every earlier
                // sector.
                canvas.clipPath(progressPath)
                overlay?.let { canvas.drawBitmap(it, null, bounds, paint) }
            } finally {
                // Restoring removes the clip before super draws the children, so the icon and
                // background are not cut.
                canvas.restoreToCount(count)
            }
            super.dispatchDraw(canvas)
        } else {
            canvas.drawColor(Color.TRANSPARENT)
            super.dispatchDraw(canvas)
        }
    }

    fun updateIcon(@DrawableRes iconRes: Int) {
        // An unchanged resource returns early so repeated calls do not restart the animation.
        if (this.iconRes == iconRes) {
            return
        }
        this.iconRes = iconRes
        iconView.startAnimation(repeatAnimation)
    }

    companion object {
        private const val DEFAULT_STATE = 0

        /**
         * Each animation frame sets the same padding on all four sides, running from 0 up to
         * maxPadding over 250 ms.
         */
        private fun applyAnimatedPadding(shutterButton: ShutterButton, animator: ValueAnimator) {
            val animatedValue = animator.animatedValue as Int
            shutterButton.setPadding(animatedValue)
        }
    }
}
