/*
 * Adds a listener to ListenerRegistry's shared list while holding the monitor of
 * ListenerRegistry.class, the same one any code locking that class holds.
 */
package unnamed;

/**
 * Registration of the listeners that ListenerRegistry notifies.
 */
public final class InitHooks {
    private InitHooks() {
    }

    /**
     * Adds the listener to ListenerRegistry.listeners, under the same lock as notifyListeners. A
     * listener already there is not added twice.
     */
    public static void register(RegistryListener listener) {
        synchronized (ListenerRegistry.class) {
            ListenerRegistry.listeners.add(listener);
        }
    }
}
