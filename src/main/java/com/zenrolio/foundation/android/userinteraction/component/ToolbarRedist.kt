/*
 * Extends MaterialToolbar with a bottom stroke that is shown and hidden together with its shadow.
 * Construction reads two styled attributes, the stroke width and whether the shadow shows, and
 * keeps the elevation that came from the style. It zeroes that elevation when the shadow is off.
 * onDraw paints the stroke only while the shadow is visible, and setShadowVisibility switches both
 * the elevation and the stroke at runtime.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.userinteraction.AttributeIds
import com.google.android.material.appbar.MaterialToolbar
import zenvetec.mirror.free.R

class ToolbarRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.applovin.sdk.R.attr.toolbarStyle,
) : MaterialToolbar(context, attrs, defStyleAttr) {

    /**
     * type is always Int::class, so the color resolves through getColor as a plain int. This lazy
     * value is first read when strokePaint is built during construction.
     */
    private val strokeColor: Int by lazy {
        val type = Int::class
        val color: Any = when (type) {
            Int::class -> ContextCompat.getColor(context, R.color.redist_stroke)
            ColorStateList::class -> checkNotNull(ContextCompat.getColorStateList(context, R.color.redist_stroke))
            else -> throw IllegalStateException("Unknown type")
        }
        color as Int
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = strokeColor
    }

    private var shadowVisible = true
    private var strokeWidth = 0f
    private var baseElevation: Float = elevation

    init {
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            AttributeIds.toolbarRedistAttrs,
            defStyleAttr,
            0,
        )
        shadowVisible = styledAttrs.getBoolean(1, true)
        // The default is half a dp cut down to whole pixels. Density 2.0 gives 1 px, while density
        // 1.5 gives 0.75, which truncates to 0, so no stroke band is drawn.
        strokeWidth = styledAttrs.getDimensionPixelSize(
            0,
            (0.5f * Resources.getSystem().displayMetrics.density).toInt()
        ).toFloat()
        // This is read before the zeroing below so that setShadowVisibility can restore the
        // style's elevation.
        baseElevation = elevation
        if (!shadowVisible) {
            elevation = 0f
        }
        styledAttrs.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (shadowVisible) {
            // For a height of 56 and a strokeWidth of 1, the band spans the full width from y 55
            // to 56.
            canvas.drawRect(0f, height - strokeWidth, width.toFloat(), height.toFloat(), strokePaint)
        }
    }

    fun setShadowVisibility(visible: Boolean) {
        // An unchanged value returns early and skips the redraw.
        if (shadowVisible != visible) {
            shadowVisible = visible
            elevation = if (shadowVisible) baseElevation else 0f
            invalidate()
        }
    }
}
