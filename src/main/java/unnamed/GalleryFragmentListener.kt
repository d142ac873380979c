/*
 * Span size lookup for the gallery grid.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid cells of the gallery: a picture takes one cell, the native ad a whole row.
 */
class GalleryFragmentListener(private val fragment: GalleryFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // getOrNull gives a span of 1 for a position outside the current list.
        val entry = fragment.adapter.currentList.getOrNull(position)
        return if (entry is NativeAdModel) SPAN_COUNT else 1
    }

    private companion object {
        /**
         * With a grid of 3 spans, the ad fills exactly one row.
         */
        const val SPAN_COUNT = 3
    }
}
