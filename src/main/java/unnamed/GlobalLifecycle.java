/*
 * Lifecycle that stays resumed for good. Each added observer is driven straight through create,
 * start and resume, and nothing ever moves the state back.
 */
package unnamed;

public final class GlobalLifecycle extends Lifecycle {
    /**
     * Shared singleton; observer is the single owner passed to every callback.
     */
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleOwner observer = new GlobalLifecycleOwner();

    @Override
    public final void addObserver(LifecycleObserver target) {
        if (target instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver) target;
            GlobalLifecycleOwner owner = observer;
            // The three callbacks fire in this order, synchronously, inside addObserver.
            lifecycleObserver.onCreate(owner);
            lifecycleObserver.onStart(owner);
            lifecycleObserver.onResume(owner);
            return;
        }
        // Observers of any other kind are passed to failWithMessage together with this text.
        SharedCallbacks.failWithMessage(target, " must implement androidx.lifecycle.DefaultLifecycleObserver.");
    }

    @Override
    public final LifecycleState getCurrentState() {
        return LifecycleState.RESUMED;
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }

    @Override
    public final void removeObserver(LifecycleObserver target) {
    }
}
