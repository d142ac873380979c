/*
 * Each value it receives is cast to a nullable Image. A null value is skipped, and otherwise the
 * rotate button's visibility follows the image's subtype.
 */
package unnamed

import android.view.View
import android.widget.ImageButton
import com.zenrolio.mirror.domain.entity.Image
import kotlin.coroutines.Continuation
import zenvetec.mirror.free.R

/**
 * Follows the viewer's current picture: the rotate button shows only for single pictures, since
 * 3D sets cannot be rotated. completion is the launching call's continuation; callers pass null.
 */
class ViewerStateCoroutine(
    private val activity: GalleryImageViewerActivity,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        // A value that is not an Image throws ClassCastException; null returns without touching
        // the button.
        val image = value as Image? ?: return
        val rotateButton = ViewFinder.requireViewById<ImageButton>(activity, R.id.rotate_btn)
        rotateButton.visibility = if (image is Image.Single) View.VISIBLE else View.GONE
    }
}
