/*
 * Lifecycle observer built over an array of adapters and called on every lifecycle event; with an
 * empty array it does nothing.
 */
package unnamed;

public final class ObserverArrayListener implements StateChangeObserver {
    public final ObserverAdapter[] observers;

    public ObserverArrayListener(ObserverAdapter[] observers) {
        this.observers = observers;
    }

    @Override // unnamed.StateChangeObserver
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        new CallLogger();
        ObserverAdapter[] adapters = this.observers;
        if (adapters.length > 0) {
            ObserverAdapter first = adapters[0];
            throw null;
        } else if (adapters.length > 0) {
            ObserverAdapter first = adapters[0];
            throw null;
        }
    }
}
