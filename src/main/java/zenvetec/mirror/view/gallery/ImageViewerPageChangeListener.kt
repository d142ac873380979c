/*
 * Keeps the viewer's validity state and bottom panel in step with the page being scrolled to, and
 * records the last handled page in a shared integer reference.
 */
package zenvetec.mirror.view.gallery

import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref

class ImageViewerPageChangeListener(
    private val currentPage: Ref.IntRef,
    private val activity: ImageViewerActivity
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        // Do nothing
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // onPageScrolled fires on every scroll frame, so this guard runs the update once per page
        // change. The reference starts at 0, so page 0 is not updated until another page is
        // reached.
        if (currentPage.element != position) {
            currentPage.element = position
            val image = activity.images[position]
            activity.viewModel.publishValidity(image)
            activity.bottomPanel.isVisible = image is Image.Single && !image.isCorrupted()
        }
    }

    override fun onPageSelected(position: Int) {
        // Do nothing
    }
}
