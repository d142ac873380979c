/*
 * Publishes image as the viewer's current picture first, so the screen switches without waiting.
 * On the IO dispatcher it then opens a read descriptor and closes it at once, only to test that
 * the content still exists. The unavailable message is posted only for an image not already marked
 * corrupted.
 */
package unnamed

import com.zenrolio.mirror.domain.entity.Image
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zenvetec.mirror.free.R

/**
 * Makes image the viewer's current picture. If the picture can no longer be opened (deleted
 * elsewhere), the screen is told so. completion is the launching call's continuation; callers
 * pass null.
 */
class ImageLoadTask(
    private val viewModel: ImageViewerViewModel,
    private val image: Image,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = image
        val available = withContext(Dispatchers.IO) {
            ShareCacheManager.getManager().openFileDescriptor(image.uri, "r")
                .onSuccess { it.close() }
                .isSuccess
        }
        if (!available && !image.isCorrupted) {
            viewModel.showMessage(R.string.gallery_image_unavailable)
        }
    }
}
