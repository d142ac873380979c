/*
 * A seek bar that ignores presses landing away from its thumb. A down event more than 8dp outside
 * the thumb's horizontal bounds runs onThumbMissClick and is left unhandled. Other touches get
 * normal seek bar handling, and interactionDisabled rejects every touch.
 */
package zenvetec.mirror.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

open class CameraTuningSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * 8dp is converted with the system display metrics and rounded, so at density 2.0 this is
     * 16px.
     */
    private val offsetPx by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            Resources.getSystem().displayMetrics
        ).roundToInt()
    }
    var onThumbMissClick: Runnable? = null
    var interactionDisabled: Boolean = false

    /**
     * This is the width minus the margin on both sides, so a 300px bar with a 16px offset gives
     * 268.
     */
    val scrollDistance: Int
        get() = width - offsetPx * 2

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (interactionDisabled) {
            return false
        }

        // For example, with a thumb spanning 100 to 140px and a 16px offset, down events from x 84
        // to 156 are accepted.
        if (event.action == MotionEvent.ACTION_DOWN &&
            (event.x < thumb.bounds.left - offsetPx || event.x > thumb.bounds.right + offsetPx)
        ) {
            onThumbMissClick?.run()
            return false
        } else {
            return super.onTouchEvent(event)
        }
    }

    companion object {

        const val INITIAL_VALUE = 0
    }
}
