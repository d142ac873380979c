/*
 * Draws its children, then erases a path along the bottom edge so those pixels become transparent.
 * The path is rebuilt on every layout from the view's size.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

internal class ImageClipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var path = Path()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.white)
        // CLEAR zeroes the covered pixels, so the white color has no visible effect.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // A software layer gives the view its own bitmap for CLEAR to erase.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        canvas.drawPath(path, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        path.reset()

        val height = height.toFloat()
        val width = width.toFloat()

        // Starts at the bottom-left corner, rises 15% of the height, curves to the bottom center
        // and back up on the right. Filled, this cuts both bottom corners, from y 170 down to 200
        // for a height of 200.
        path.setLastPoint(0f, height)
        path.lineTo(0f, (height - 0.15f * height))
        path.quadTo(width / 4f, height, width * 0.5f, height)
        path.quadTo(width - (width / 4f), height, width, (height - 0.15f * height))
        path.lineTo(width, height)
    }

    companion object
}
