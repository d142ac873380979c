/*
 * Lays out exactly two dialog buttons side by side, right-aligned. When their combined natural
 * width exceeds the panel's, it switches once to a vertical stack with the two buttons' order
 * reversed. orientationMode remembers that switch across layout passes.
 */
package zenvetec.mirror.utils.permission

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.view.children
import viewtree.GlobalLayoutListener

class DialogButtonsPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * -1 means undecided; once set to VERTICAL it stays, so later layouts skip the check and the
     * swap never repeats.
     */
    private var orientationMode = -1

    init {
        gravity = Gravity.END
        viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, this))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onLayout reads children 0 and 1 directly, so any other count is rejected at inflation.
        if (childCount != 2) throw RuntimeException("Bottom panel should contains only 2 child - positive and negative button!")
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val availableWidth = measuredWidth
        // Each child is measured unconstrained and summed with its margins and padding, e.g. two
        // 180px buttons with 8px side margins give 392, so a 380px panel goes vertical.
        val desiredWidth = children.fold(0) { acc, view ->
            view.measure(
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.UNSPECIFIED)
            )
            acc + view.run { measuredWidth + ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + ((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0) + paddingLeft + paddingRight }
        }
        val orientation = orientationMode

        if (orientation != VERTICAL) {
            if (desiredWidth > measuredWidth) {
                orientationMode = VERTICAL
                setOrientation(VERTICAL)
                val childAt0 = getChildAt(0)
                val childAt1 = getChildAt(1)
                // Re-adding in reversed order puts the former second child on top.
                removeAllViews()
                addView(childAt1, 0)
                addView(childAt0, 1)
            } else {
                setOrientation(HORIZONTAL)
            }
        }
    }
}
