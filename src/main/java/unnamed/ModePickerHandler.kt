/*
 * Implemented as a Kotlin two-argument function, so the picker can call it directly. The screen's
 * state machine is stepped by asking the current state for its successor and storing that. The
 * same pick can therefore lead to different states, depending on the state the screen is in.
 */
package unnamed

import zenvetec.mirror.view.activity.MainActivity

/**
 * Turns a pick in the mode picker into an event for the current state: the 3D mode or the normal
 * mirror. The second argument is true when the pick was not animated, i.e. the picker was swiped
 * to the item rather than the item clicked.
 */
class ModePickerHandler(private val activity: MainActivity) : (PickerMode, Boolean) -> Unit {

    override fun invoke(mode: PickerMode, isSwipe: Boolean) {
        // While a clip records the picker is disabled; a pick that still arrives is dropped.
        if (!activity.isModeSwitchAllowed) {
            return
        }
        // Every mode other than MIRROR_3D counts as the normal mirror.
        val event = if (mode == PickerMode.MIRROR_3D) CameraEvent.Mode3dClick(isSwipe) else CameraEvent.NormalModeClick(isSwipe)
        val stateManager = activity.stateManager
        stateManager.setCurrentState(stateManager.currentState.onEvent(event))
    }
}
