/*
 * No-op TransitionCallback whose five lifecycle hooks all ignore their calls, so subclasses
 * override only the hooks they need.
 */
package unnamed;

public class EmptyCallback implements TransitionCallback {

    @Override
    public void onStart(TransitionState state) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onEnd(TransitionState state) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
