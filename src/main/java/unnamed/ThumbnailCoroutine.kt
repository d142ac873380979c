/*
 * A suspend lambda class run for MainActivity; it checks the storage permission first and only
 * then loads into the gallery button.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import zenvetec.mirror.view.activity.MainActivity

/**
 * Shows the newest saved picture in the gallery button. Reading the pictures needs storage
 * access; without it the button keeps what it shows and nobody is asked.
 */
class ThumbnailCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (Permissions.isGranted(Permissions.storagePermission)) {
            // galleryButton.value is read when the coroutine runs; the empty callback ignores the
            // load's outcome.
            GalleryImageLoader.loadImage(activity.galleryButton.value, activity) {}
        }
    }
}
