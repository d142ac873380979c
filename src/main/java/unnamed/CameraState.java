/*
 * States hold the screen's transition rules; each answers an event with its successor and returns
 * itself for events that change nothing.
 */
package unnamed;

/**
 * One state of the main screen's state machine (MirrorStateManager). onEvent returns the state to
 * move to, which may be this state itself.
 */
public interface CameraState {

    CameraState onEvent(CameraEvent event);

    /**
     * Called on the old state when the manager moves to a different state. Most states have
     * nothing to clean up.
     */
    default void onExit() {
    }
}
