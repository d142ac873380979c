package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import zenvetec.mirror.view.activity.MainActivity

suspend fun loadPreviewImage(activity: MainActivity) {
    val value = activity.galleryButton.value
    // The completion callback is empty, so nothing runs after loading.
    GalleryImageLoader.loadImage(value, activity) { }
}

/**
 * Launchable form of [loadPreviewImage]: MirrorStateManager.launchBackgroundTask starts it to
 * refresh the gallery button's thumbnail. [completion] is the continuation of the launching call;
 * callers pass null.
 */
class ImagePreviewCoroutine(
    private val activity: MainActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPreviewImage(activity)
}
