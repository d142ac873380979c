/*
 * Gives every grid cell the same offsets on all four sides, so neighbouring cells end up spacing
 * pixels apart.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spacing pixels around every cell of the gallery grid.
 */
class GallerySpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halving: spacing 5 gives left and top 2, right and bottom 3, so two touching
        // cells add up to 5.
        val half = spacing / 2
        outRect.set(half, half, spacing - half, spacing - half)
    }
}
