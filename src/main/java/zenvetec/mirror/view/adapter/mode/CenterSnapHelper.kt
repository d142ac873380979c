package zenvetec.mirror.view.adapter.mode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q
import androidx.recyclerview.widget.s
import androidx.recyclerview.widget.t

/**
 * Resolved on first use, so it wraps whichever layout manager the RecyclerView holds then, not at
 * construction.
 */
class CenterSnapHelper(recyclerView: RecyclerView) : t() {

    private val helper: s by lazy { q(recyclerView.layoutManager) }

    // The item at position 1 snaps by its middle, every other item by its first quarter
    override fun c(layoutManager: RecyclerView.LayoutManager, targetView: View) = intArrayOf(
        when (layoutManager.getPosition(targetView)) {
            1 -> helper.e(targetView) + helper.c(targetView) / 2
            else -> helper.e(targetView) + helper.c(targetView) / 4
        } - (helper.k() + helper.g()) / 2,
        0
    )
}
