/*
 * Drops a finished transition from the running-transition list kept for the scene root.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionEndRemover extends EmptyCallback {
    public final SceneHolder sceneHolder;
    public final TransitionMap runningTransitions;

    public TransitionEndRemover(SceneHolder sceneHolder, TransitionMap runningTransitions) {
        super();
        this.sceneHolder = sceneHolder;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        ViewGroup root = sceneHolder.root;
        // Assumes a list is registered for this root; a missing entry makes the remove call throw
        // a NullPointerException.
        ArrayList currentTransitions = (ArrayList) runningTransitions.get(root);
        currentTransitions.remove(transition);
        // Unregistering means this callback fires at most once per transition.
        transition.removeListener(this);
    }
}
