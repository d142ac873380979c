/*
 * Collector for the gallery list flow that updates the adapter and the empty-state views on each
 * emission.
 */
package unnamed

import androidx.core.view.isVisible
import kotlin.coroutines.Continuation

/**
 * Shows each new gallery list: the adapter gets it, the empty picture shows when there is no
 * image, and the dots menu only when there is one. completion and kind are those of the launching
 * call; only kind 0 exists.
 */
class GalleryContentCollector(
    private val fragment: GalleryFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(content: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = content as List<GalleryEntry>
        fragment.adapter.submitList(items)
        // The ad does not count as an image: a list holding only the native ad shows the empty
        // picture, and so does an empty list.
        val hasImages = items.any { it !is NativeAdModel }
        fragment.binding.emptyView.isVisible = !hasImages
        fragment.setEmptyStateVisible(hasImages)
    }
}
