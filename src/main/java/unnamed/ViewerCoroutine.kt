/*
 * A suspend function object whose behavior depends on kind. For kind 0, invoke never returns
 * normally: it registers a page listener and suspends until its coroutine is cancelled, then
 * removes the listener in finally. The listener therefore lives exactly as long as the launching
 * scope. For other kinds, value must be a string resource id, which is shown as a short toast.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.zenrolio.mirror.domain.entity.Image
import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import zenvetec.mirror.free.R

/**
 * Jobs of the full-screen viewer, by kind. Kind 0 (launched once) follows the pager: each page
 * the user turns to becomes the current picture (ImageLoadTask). Kind 1 (run for each message of
 * the view model) shows the message. completion is the launching call's continuation; callers pass
 * null.
 */
class ViewerCoroutine(
    private val activity: GalleryImageViewerActivity,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> followPages()
            else -> Toast.makeText(activity, value as Int, Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun followPages() {
        val viewPager = ViewFinder.requireViewById<ViewPager>(activity, R.id.full_image_viewer)
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val viewModel = activity.viewModel
                // items is indexed by page position, so it must follow the pager adapter's order.
                // Each selection launches a load in the view model's scope, not this coroutine's,
                // so a load can outlive the listener.
                val image = activity.items[position] as Image
                viewModel.viewModelScope.launch { ImageLoadTask(viewModel, image, null).invoke(this) }
            }
        }
        viewPager.addOnPageChangeListener(listener)
        try {
            awaitCancellation()
        } finally {
            viewPager.removeOnPageChangeListener(listener)
        }
    }
}
