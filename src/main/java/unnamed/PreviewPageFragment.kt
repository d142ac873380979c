/*
 * Stores the page's Image in the fragment arguments, so the picture survives the fragment being
 * recreated, and reads it back on demand through page(), previewImage and uri. The view model
 * comes from the activity, so all pages share one instance. Subclasses supply the sharing itself.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenrolio.mirror.domain.entity.Image

/**
 * One page of the full-screen viewer, showing the picture given with withImage. A tap on the page
 * runs rotationCallback (the viewer toggles its immersive mode).
 */
abstract class PreviewPageFragment : Fragment() {

    @JvmField
    var rotationCallback: (() -> Any?)? = null

    /**
     * The viewer's view model, where rotated pictures are recorded.
     */
    val managerLazy: Lazy<ImageViewerViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the activity, not the fragment; LazyThreadSafetyMode.NONE skips locking, so
        // this lazy must only be read from one thread.
        ViewModelProvider(requireActivity()).get(ImageViewerViewModel::class.java)
    }

    /**
     * The picture of this page.
     */
    fun page(): Image = requireArguments().getParcelable(ARG_IMAGE)!!

    val previewImage: Image
        get() = page()

    val uri: Uri
        get() = page().uri

    fun share() {
        shareImage()
    }

    abstract fun shareImage()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is read at click time, so one set after the view was created still takes
        // effect.
        view.setOnClickListener { rotationCallback?.invoke() }
    }

    companion object {
        private const val ARG_IMAGE = "image"

        /**
         * fragment, made to show image.
         */
        @JvmStatic
        fun <T : PreviewPageFragment> withImage(fragment: T, image: Image): T {
            fragment.arguments = Bundle().apply { putParcelable(ARG_IMAGE, image) }
            return fragment
        }
    }
}
