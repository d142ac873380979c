/*
 * values() lists the orientations in ordinal order, so index 0 is TOP_BOTTOM.
 */
package buttons

import android.graphics.drawable.GradientDrawable

object GradientOrientations {
    /**
     * Indexed by a gradient orientation attribute, which stores the orientation's ordinal.
     */
    @JvmField
    val orientations: Array<GradientDrawable.Orientation> = GradientDrawable.Orientation.values()
}
