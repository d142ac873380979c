/*
 * Draws a star icon with a tinted copy stacked on top and a translucent circle behind them that
 * can grow and shrink. animateRipple suspends while two ValueAnimators run: the first expands the
 * circle and fades in the tinted star, and after a pause the second shrinks the circle back. Every
 * change to rippleScale goes through RippleScaleProperty, which invalidates the view so that
 * onDraw repaints the circle. resetRipple clears both the circle and the tint at once.
 */
package com.zenrolio.foundation.android.userinteraction.rating.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.zenrolio.foundation.android.userinteraction.rating.R
import com.google.android.material.math.MathUtils
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.suspendCancellableCoroutine

class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Resolves the color resource according to the requested value type
    private val highlightColor: Int by lazy {
        // Because colorType is Int::class, the getColor branch is taken and the cast to Int below
        // holds.
        val colorType: KClass<*> = Int::class
        val color: Any = if (colorType == Int::class) {
            ContextCompat.getColor(context, R.color.starSelected)
        } else if (colorType == ColorStateList::class) {
            ContextCompat.getColorStateList(context, R.color.starSelected)
                ?: throw IllegalStateException("Required value was null.")
        } else {
            throw IllegalStateException("Unknown type")
        }
        color as Int
    }

    private val starImage: AppCompatImageView
    /**
     * Tinted copy above starImage, kept at alpha 0 until animateRipple fades it in.
     */
    private val highlightImage: AppCompatImageView

    private var rippleRunning = false

    /**
     * Runs from 0 to 1 and sets both the radius and the opacity of the circle drawn in onDraw.
     */
    private var rippleScale by RippleScaleProperty(0.0f, this)

    /**
     * onDraw replaces this alpha on every draw, so only the RGB of highlightColor lasts.
     */
    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val alpha = (255 * 0.2f).toInt()
        val red = Color.red(highlightColor)
        val green = Color.green(highlightColor)
        val blue = Color.blue(highlightColor)
        color = Color.argb(alpha, red, green, blue)
    }

    init {
        starImage = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_star)
        }
        addView(starImage)
        highlightImage = AppCompatImageView(context).apply {
            alpha = 0.0f
            setImageResource(R.drawable.ic_star)
            ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(highlightColor))
        }
        addView(highlightImage)
        // FrameLayout skips onDraw by default; without this call the circle would never be
        // painted.
        setWillNotDraw(false)
    }

    suspend fun animateRipple(delay: Int) {
        val fillExpandDuration = 220L
        val expandAnimator = ValueAnimator().apply {
            duration = fillExpandDuration
            // The delay scales with the duration, so delay 2 starts the animation 440 ms after the
            // call; increasing values make several stars start one after another.
            startDelay = delay * duration
            setFloatValues(0.0f, 1.0f)
            addUpdateListener { animation ->
                rippleScale = animation.animatedValue as Float
                highlightImage.alpha = animation.animatedValue as Float
            }
            start()
        }
        // Suspends until the expand animation ends; if the coroutine is cancelled, the animator is
        // cancelled with it.
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { expandAnimator.cancel() }
            expandAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    continuation.resume(Unit)
                }
            })
        }
        // Keeps the full circle and the tinted star for another 220 ms before the circle shrinks.
        kotlinx.coroutines.delay(fillExpandDuration)
        val fillColorFadeDuration = 220L

        // Only the circle shrinks back; highlightImage keeps alpha 1, so the star stays
        // highlighted until resetRipple.
        val fadeAnimator = ValueAnimator().apply {
            duration = fillColorFadeDuration
            setFloatValues(1.0f, 0.0f)
            addUpdateListener { animation ->
                rippleScale = animation.animatedValue as Float
            }
            start()
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { fadeAnimator.cancel() }
            fadeAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    continuation.resume(Unit)
                }
            })
        }
    }

    /**
     * Setting rippleScale triggers invalidate through the delegate, so the circle disappears on
     * the next draw.
     */
    fun resetRipple() {
        rippleScale = 0.0f
        highlightImage.alpha = 0.0f
    }

    override fun onDraw(canvas: Canvas) {
        // Example: width 100 and rippleScale 0.5 give radius 25 and alpha round(0.1 * 255) = 26.
        val rippleRadius = width / 2.0f * rippleScale
        ripplePaint.alpha = MathUtils.lerp(0.0f, 0.2f, rippleScale).times(255).roundToInt()
        // The circle is centered, and at rippleScale 1 its radius is half the width, so it reaches
        // the left and right edges.
        canvas.drawCircle(width * 0.5f, height * 0.5f, rippleRadius, ripplePaint)
    }

    fun setColorFilter(color: Int) {
        starImage.setColorFilter(color)
    }

    private class RippleScaleProperty(initialValue: Float, private val view: View) :
        ObservableProperty<Float>(initialValue) {
        /**
         * Runs after every assignment, even one to the same value, so the drawn circle keeps up
         * with rippleScale.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            view.invalidate()
        }
    }
}
