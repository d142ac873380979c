/*
 * Turns gestures on the preview into state-machine events or a focus request. The event hooks
 * build a CameraEvent, run it through the current state and store the state it returns. A tap goes
 * straight to the preview's focus instead.
 */
package unnamed

import zenvetec.mirror.view.activity.MainActivity

/**
 * Touches on the camera preview of the main screen. GestureHandler feeds these hooks from the
 * gesture detector: a double tap arrives in onTap, a long press in onDoubleTap and a confirmed
 * single tap, with its position, in onScroll.
 */
class CameraGestureListener(private val activity: MainActivity) : GestureHandler2(activity) {

    /**
     * A double tap on the preview switches the screen light, as the light button does.
     */
    override fun onTap() {
        sendEvent(CameraEvent.PreviewDoubleClick())
    }

    /**
     * A long press on the live preview freezes it, like the shutter but reported as a long click.
     * The modes that use the shutter for something else turn this off.
     */
    override fun onDoubleTap() {
        if (activity.isLongClickFreezeEnabled) {
            sendEvent(CameraEvent.ShutterClick(true))
        }
    }

    /**
     * A single tap focuses the camera on the tapped point.
     */
    override fun onScroll(distanceX: Float, distanceY: Float) {
        // The two values are the tap position, passed on unchanged as x and y.
        activity.preview.focusAt(distanceX, distanceY)
    }

    private fun sendEvent(event: CameraEvent) {
        val stateManager = activity.stateManager
        // The returned state always replaces the current one, even when it is the same object, so
        // every event ends in a setCurrentState call.
        stateManager.setCurrentState(stateManager.currentState.onEvent(event))
    }
}
