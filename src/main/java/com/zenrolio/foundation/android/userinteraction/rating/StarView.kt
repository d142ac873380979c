/*
 * Draws a star image that can play a timed highlight: a translucent circle grows from the centre,
 * then shrinks while a tinted copy of the star fades from full to hidden. A base star and an
 * invisible overlay tinted with the highlight colour are stacked as children, and onDraw paints
 * the circle beneath them with both its radius and opacity taken from rippleScale, whose
 * observable delegate invalidates on every change. playRippleAnimation suspends through both
 * phases, so a caller can stagger several stars by index and wait for each one, and resetRipple
 * puts the view back in its resting state.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import a1.ImageViewCompat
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
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.math.MathUtils
import kg.delay
import kg.suspendCancellableCoroutine
import zenvetec.mirror.free.R
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlin.properties.Delegates

internal class StarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val highlightColor by lazy { ContextCompat.getColor(context, R.color.redist_rating_empower_positive) }

    private var isSelected = false

    private var rippleScale by Delegates.observable(0f) { _, _, _ -> invalidate() }

    /**
     * The 0.2 alpha set here is replaced in each onDraw from rippleScale; only the RGB channels of
     * highlightColor stay fixed.
     */
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(
            (0.2f * 255).toInt(),
            highlightColor shr 16 and 0xff,
            highlightColor shr 8 and 0xff,
            highlightColor and 0xff
        )
    }

    private val baseImage = AppCompatImageView(context).apply {
        setImageResource(R.drawable.rating_star_3_default)
        addView(this)
    }

    private val overlayImage = AppCompatImageView(context).apply {
        alpha = 0f
        setImageResource(R.drawable.rating_star_3_default)
        ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(highlightColor))
        addView(this)
    }

    init {
        setWillNotDraw(false)
    }

    /**
     * The grow phase starts after 220 ms per index, so index 2 waits 440 ms; after growing, the
     * ripple holds for another 220 ms before the shrink and fade.
     */
    suspend fun playRippleAnimation(index: Int) {
        val duration = 220L

        val scaleAnimator = ValueAnimator().apply {
            this.duration = duration
            startDelay = duration * index
            setFloatValues(0f, 1f)
            addUpdateListener {
                rippleScale = it.animatedValue as Float
            }
        }

        scaleAnimator.start()
        scaleAnimator.awaitAnimationEnd()
        delay(duration)

        val scaleOutAnimator = ValueAnimator().apply {
            this.duration = duration
            setFloatValues(1f, 0f)
            addUpdateListener {
                rippleScale = it.animatedValue as Float
                overlayImage.alpha = it.animatedValue as Float
            }
        }

        scaleOutAnimator.start()
        scaleOutAnimator.awaitAnimationEnd()

    }

    private suspend inline fun ValueAnimator.awaitAnimationEnd() {
        // Resumes when the animator ends; if the coroutine is cancelled first, the animator is
        // cancelled with it.
        suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                cancel()
            }

            val listener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    continuation.resume(Unit)
                }
            }

            addListener(listener)
        }
    }

    fun setColorFilter(color: Int) {
        baseImage.setColorFilter(color)
    }

    fun resetRipple() {
        rippleScale = 0f
        overlayImage.alpha = 0f
    }

    override fun onDraw(canvas: Canvas) {
        with(highlightPaint) {
            // With rippleScale 0.5, alpha is round(255 * 0.1) = 26 and the radius is a quarter of
            // the width.
            alpha = (255 * MathUtils.lerp(0f, 0.2f, rippleScale)).roundToInt()
            canvas.drawCircle(width * 0.5f, height * 0.5f, width * 0.5f * rippleScale, this)
        }
    }

}
