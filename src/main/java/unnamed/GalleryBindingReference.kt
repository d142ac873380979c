/*
 * Wraps a FragmentBinder as a function from a fragment to its gallery binding, the form the
 * gallery fragment's binding delegate is given.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zenrolio.zenvetec.feature.gallery.databinding.FragmentGalleryBinding

class GalleryBindingReference(
    private val receiver: FragmentBinder<FragmentGalleryBinding>,
) : Function1<Fragment, FragmentGalleryBinding> {
    override fun invoke(fragment: Fragment): FragmentGalleryBinding {
        return receiver.bind(fragment)
    }
}
