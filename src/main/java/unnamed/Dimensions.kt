package unnamed

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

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

    /**
     * The same conversion, rounded to whole pixels: 3 dp at density 2.0 gives 6.
     */
    @JvmStatic
    fun toPixels(unit: Int, value: Float): Int = applyDimension(unit, value).roundToInt()
}
