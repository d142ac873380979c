package unnamed

import android.app.Dialog
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.zenrolio.mirror.domain.entity.Image
import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The gallery's background jobs, chosen by kind: 0 takes an image deleted in the viewer out of the
 * list and refreshes the images rotated there, 1 takes images deleted through the system's delete
 * request out of the list, 6 shares images behind a progress dialog. first, second and third are
 * the job's arguments in the order of its function; completion is the launching call's
 * continuation, which callers pass as null. The kinds that belonged to library code are kept in
 * GalleryTaskLibraryKinds.kt.
 */
class GalleryTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> removeImageFromItems(first as GalleryViewModel, second as Uri?, third as List<Any?>?)
            1 -> removeDeletedImages(first as GalleryViewModel, third as List<Image>)
            else -> shareWithDialog(first as ActivityScope, second as FragmentActivity, third as List<Image>)
        }
    }

    /**
     * Every image that was deleted leaves the list, and the selection ends.
     */
    suspend fun removeDeletedImages(viewModel: GalleryViewModel, images: List<Image>) {
        viewModel.loadJob?.join()
        images.forEach { viewModel.removeImage(it.uri) }
        viewModel.resetCommandState()
    }

    suspend fun removeImageFromItems(viewModel: GalleryViewModel, uri: Uri?, images: List<Any?>?) {
        // Waits for the running load, if any, so the items read below include its results.
        viewModel.loadJob?.join()

        viewModel.removeImage(uri)

        // With a null or empty list only the image is removed and the items are left as they are.
        if (!images.isNullOrEmpty()) {
            val items = viewModel.itemsFlow.value.toMutableList()

            items.forEachIndexed { index, entry ->
                if (entry is ItemState && entry.image.uri in images) {
                    // Bumping hackyUpdateId makes the copy unequal to the old entry, so the item
                    // is published again even though its image is unchanged.
                    items[index] =
                        entry.copy(hackyUpdateId = entry.hackyUpdateId + 1)
                }
            }

            viewModel.itemsState.value = items
        }
    }

    suspend fun shareWithDialog(activity: ActivityScope, fragment: FragmentActivity, images: List<Image>) {
        val sharingDialog = activity.shareDialog.value as Dialog
        sharingDialog.show()
        ShareHelper.DEFAULT.shareImages(fragment, images.toTypedArray())
        sharingDialog.dismiss()
    }

}
