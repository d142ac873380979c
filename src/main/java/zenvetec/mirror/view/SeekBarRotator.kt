/*
 * Shows its first visible child rotated -90 degrees, turning a horizontal bar vertical.
 * Measurement swaps the width and height specs, and layout rotates the child about its top-left
 * corner so it fills the container.
 */
package zenvetec.mirror.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class SeekBarRotator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) return

        getChildAt(0)
            .takeIf { it.visibility == View.VISIBLE }
            ?.apply {
                pivotX = 0f
                pivotY = 0f
                rotation = -90f
                // For example, a 40x300 container lays the child out at (0,300,300,340). After
                // rotation the child covers x 0 to 40 and y 0 to 300.
                layout(0, b - t, b - t, b - t + r - l)
            }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        getChildAt(0)!!
            .takeIf { it.visibility == View.VISIBLE }
            ?.apply {
                // The specs are passed swapped so the child's width is measured against the
                // container's height.
                measureChild(this, heightMeasureSpec, widthMeasureSpec)
                setMeasuredDimension(measuredHeightAndState, measuredWidthAndState)
            }
            ?: setMeasuredDimension(
                View.resolveSizeAndState(0, widthMeasureSpec, 0),
                View.resolveSizeAndState(0, heightMeasureSpec, 0)
            )
    }
}
