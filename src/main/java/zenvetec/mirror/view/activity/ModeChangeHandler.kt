/*
 * Sends a mode toggle to the activity's state manager. The current state is reduced with the
 * switch event for that mode, carrying the checked flag, and the result replaces the current
 * state.
 */
package zenvetec.mirror.view.activity

import zenvetec.mirror.entity.MirrorMode
import zenvetec.mirror.view.activity.mainactivity.ViewEvent

class ModeChangeHandler(private val activity: MainActivity) : (MirrorMode, Boolean) -> Unit {
    override fun invoke(mode: MirrorMode, isChecked: Boolean) {
        when (mode) {
            MirrorMode.MIRROR -> activity.stateManager.apply { currentState = currentState.reduce(ViewEvent.ModeMirrorSwitch(isChecked)) }
            MirrorMode.MODE_3D -> activity.stateManager.apply { currentState = currentState.reduce(ViewEvent.Mode3dSwitch(isChecked)) }
        }
    }
}
