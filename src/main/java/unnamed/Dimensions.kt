package unnamed

import android.content.res.Resources
import android.util.TypedValue

/**
 * Unit conversions with the device's display metrics.
 */
object Dimensions {
    /**
     * value in unit (a TypedValue.COMPLEX_UNIT_ constant, e.g. 1 for dp) converted to pixels.
     */
    @JvmStatic
    fun applyDimension(unit: Int, value: Float): Float =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics)
}
