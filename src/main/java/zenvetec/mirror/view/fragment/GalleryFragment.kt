/*
 * Gallery screen that supplies BaseGalleryFragment with its view model, placeholder drawable and
 * actions. Sharing runs as a coroutine in the activity's lifecycle scope, so leaving the fragment
 * does not stop it. Storage permission results go to the channel of a view model shared across the
 * activity. Choosing an image opens ImageSetViewerActivity with the chosen position and the list.
 */
package zenvetec.mirror.view.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.zenrolio.mirror.domain.entity.Image as GalleryItem
import zenvetec.mirror.view.activity.ImageSetViewerActivity
import unnamed.ActivityScope
import unnamed.GalleryFragment as BaseGalleryFragment
import unnamed.DefaultLifecycleBinding
import unnamed.GalleryLambda
import unnamed.GalleryTask
import unnamed.GalleryViewModel
import unnamed.PermissionResultEvent

class GalleryFragment : BaseGalleryFragment() {
    companion object {
        private const val DEFAULT_POSITION = 0
    }

    internal var loadJob: Job? = null
     val galleryViewModel by viewModels<GalleryViewModel>()
    override val viewModel: GalleryViewModel
        get() = galleryViewModel
    private val activityViewModel by activityViewModels<DefaultLifecycleBinding>()

    /**
     * Created on first read of placeholderDrawable; NONE means no synchronisation, so reads must
     * come from one thread.
     */
    private val placeholder = lazy(LazyThreadSafetyMode.NONE, GalleryLambda(this, 1))

    override val placeholderDrawable: Drawable
        get() = placeholder.value as Drawable

    override fun shareImages(images: List<GalleryItem>) {
        val activity = requireActivity()
        val activityScope = ActivityScope(activity, GalleryLambda(this, 0))
        // Cancelling the previous job keeps at most one share task running.
        loadJob?.cancel()
        loadJob = activity.lifecycleScope.launch(block = GalleryTask(activityScope, activity, images, null, 6))
    }

    override fun onStoragePermissionResult(granted: Boolean) {
        // trySend does not suspend; if the channel is full or closed, the event is dropped and the
        // failed result is ignored.
        activityViewModel.leftChannel.trySend(PermissionResultEvent(granted))
    }

    override fun onImagesChanged(position: Int, images: List<GalleryItem>) {
        activityLauncher.launch(
            Intent(requireContext(), ImageSetViewerActivity::class.java).apply {
                //当前显示图片位置
                putExtra("INTENT_EXTRA_POSITION", position)
                //图片列表的拷贝
                putParcelableArrayListExtra(
                    "INTENT_EXTRA_IMAGES",
                    ArrayList(images)
                )
            }
        )
    }

}
