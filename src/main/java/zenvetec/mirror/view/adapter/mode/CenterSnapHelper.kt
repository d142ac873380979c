/*
 * Snaps a horizontal list so an anchor point of the target item lands midway between the padded
 * start and end edges; the vertical distance is always 0.
 */
package zenvetec.mirror.view.adapter.mode

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class CenterSnapHelper(recyclerView: RecyclerView) : LinearSnapHelper() {

    private val helper: OrientationHelper by lazy { OrientationHelper.createHorizontalHelper(recyclerView.layoutManager) }

    // The item at position 1 snaps by its middle, every other item by its first quarter
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View) = intArrayOf(
        when (layoutManager.getPosition(targetView)) {
            // Example: start 100 and width 200 give an anchor of 200; with padded edges 0 and 1080
            // the midpoint is 540, so the scroll distance is -340.
            1 -> helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2
            else -> helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 4
        } - (helper.startAfterPadding + helper.endAfterPadding) / 2,
        0
    )
}
