/*
 * Calls OwnerRegistry.unregister with the callback given at construction once ON_DESTROY arrives;
 * every other lifecycle event is ignored.
 */
package unnamed;

public final class DestroyObserver implements LifecycleEventObserver {
  public final OwnerRegistry invoke;
  public final ObserverCallback observer;

  @Override
  public void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
    // drops the observer once its owner is destroyed
    if (event == LifecycleEvent.ON_DESTROY) {
      this.invoke.unregister(this.observer);
    }
  }

  public DestroyObserver(OwnerRegistry registry, ObserverCallback callback) {
    this.invoke = registry;
    this.observer = callback;
  }
}
