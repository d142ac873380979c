/*
 * Keeps a menu provider registered only while a lifecycle is at or above a target state. The event
 * that enters that state adds the provider and invalidates the menu, the matching down event
 * removes it and invalidates, and destroy drops it through the holder.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleStateListener implements StateChangeObserver {
    public final MenuProviderRegistry holder;
    public final MenuItemProvider observer;
    public final LifecycleState targetState;

    public LifecycleStateListener(MenuProviderRegistry holder, LifecycleState targetState, MenuItemProvider observer) {
        this.holder = holder;
        this.targetState = targetState;
        this.observer = observer;
    }

    @Override
    // unnamed.StateChangeObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        MenuProviderRegistry holder = this.holder;
        Runnable runnable = holder.onInvalidate;
        CopyOnWriteArrayList providers = holder.providers;
        LifecycleEvent.Companion.getClass();
        LifecycleState targetState = this.targetState;
        int ordinal = targetState.ordinal();
        // event that moves up into the target state
        LifecycleEvent upEvent = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : LifecycleEvent.ON_RESUME : LifecycleEvent.ON_START : LifecycleEvent.ON_CREATE;
        MenuItemProvider provider = this.observer;
        if (event == upEvent) {
            providers.add(provider);
            runnable.run();
        } else if (event == LifecycleEvent.ON_DESTROY) {
            // Destroy removes through the holder rather than the list directly, and this branch
            // runs no invalidate of its own.
            holder.removeProvider(provider);
        } else if (event == LifecycleEventHelper.downFrom(targetState)) {
            providers.remove(provider);
            runnable.run();
        }
    }
}
