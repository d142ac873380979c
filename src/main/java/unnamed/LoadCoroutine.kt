/*
 * A suspend function object that, when the coroutine runs it, saves the captured frames for the
 * given activity.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import zenvetec.mirror.view.activity.MainActivity

/**
 * The save started by MainActivity.checkCameraPermission: the recorded 3D frames go into the
 * Pictures folder as one set (shareCaptureFiles), whose picture then shows in the gallery button.
 */
class LoadCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        shareCaptureFiles(activity)
    }
}
