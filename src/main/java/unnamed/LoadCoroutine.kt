package unnamed

import kotlinx.coroutines.CoroutineScope
import zenvetec.mirror.view.activity.MainActivity

/**
 * The load started by MainActivity.checkCameraPermission: the newest saved picture goes into the
 * gallery button, which then takes the save button's place.
 */
class LoadCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateControlsVisibility()
    }
}
