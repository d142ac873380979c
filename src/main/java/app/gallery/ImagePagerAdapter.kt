/*
 * Supplies the gallery pager with one fragment per image and picks the fragment type from the
 * item: an image set gets a set fragment, and every other image gets a single-image fragment.
 */
package app.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenrolio.mirror.domain.entity.Image
import imageset.ImageSetFragment
import imageviewer.ImageFragment

class ImagePagerAdapter(fragmentManager: FragmentManager, private val images: List<Image>) :
    app.preview.ImagePagerAdapter(fragmentManager, images) {

    override fun createFragment(position: Int): Fragment {
        val item = images[position]
        if (item is Image.Set) {
            return ImageSetFragment().apply {
                this.image = item
            }
        }
        return ImageFragment().apply {
            this.image = item
        }
    }
}
