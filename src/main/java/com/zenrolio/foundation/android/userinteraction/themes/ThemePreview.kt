/*
 * Shows one theme's preview image with rounded corners and a check mark centered over it, and
 * blends both toward a selection state on request. The owner calls animateTo repeatedly with a
 * fraction from 0 to 1. Each call picks start and end tint colors from the old and new selection
 * flags and the darkness of the old and new theme, blends them over the image, and moves the check
 * mark animation by the same fraction.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.o
import b.x.a.a.h_2
import com.zenrolio.foundation.android.resources.Drawables
import com.makeramen.roundedimageview.RoundedDrawable
import com.makeramen.roundedimageview.RoundedImageView

class ThemePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Tint for tiles that are not selected while the theme in question is dark; a selected tile
     * always gets darkColor.
     */
    private val lightColor = 0x51000000
    private val darkColor = 0xCD566071.toInt()

    private val evaluator = ArgbEvaluator()
    /**
     * Gets the view's own attrs, so XML attributes given to ThemePreview reach the rounded image
     * too.
     */
    private val imageView = RoundedImageView(context, attrs, defStyleAttr)
    private val checkIcon = o(context)
    private val selectorDrawable = h_2.a(context, Drawables.avd_theme_selector_normal_to_checked)!!

    /**
     * The setter casts the new drawable to RoundedDrawable to turn on bitmap filtering, so the
     * resource must load into one.
     */
    var imageResource = 0
        set(value){
            imageView.setImageResource(value)
            field = value
            (imageView.drawable as RoundedDrawable).setFilterBitmap(true)
        }

    var borderColor: Int
        get() = imageView.borderColor
        set(value) {
            imageView.borderColor = value
        }

    init {
        addView(imageView, LayoutParams(-1, -1))
        // Wrap-content size with gravity CENTER keeps the check mark centered above the full-size
        // image.
        addView(checkIcon, LayoutParams(-2, -2))
        (checkIcon.layoutParams as LayoutParams).let { params ->
            params.gravity = Gravity.CENTER
            checkIcon.layoutParams = params
        }
        checkIcon.setImageDrawable(selectorDrawable)
    }

    fun animateTo(
        selected: Boolean,
        previouslySelected: Boolean,
        selectedIsDark: Boolean,
        previousIsDark: Boolean,
        fraction: Float
    ) {
        val from = when {
            previouslySelected -> darkColor
            previousIsDark -> lightColor
            else -> Color.TRANSPARENT
        }

        val to = when {
            selected -> darkColor
            selectedIsDark -> lightColor
            else -> Color.TRANSPARENT
        }

        // With previouslySelected true and selected false on a dark theme, the tint moves from
        // darkColor to lightColor, reaching lightColor at fraction 1.
        val color = evaluator.evaluate(fraction, from, to) as Int
        imageView.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER)

        // The check mark animation position follows the selection change
        val fromDuration = if(previouslySelected) 300L else 0L
        val toDuration = if(selected) 300L else 0L
        val duration = interpolate(fromDuration, toDuration, fraction)
        selectorDrawable.a(duration)
    }

    /**
     * Linear blend truncated to Long, e.g. x=300, y=0, fraction=0.25 gives 300 + 0.25 * -300 =
     * 225.
     */
    private fun interpolate(x: Long, y: Long, fraction: Float): Long {
        return (x + fraction * (y - x)).toLong()
    }
}
