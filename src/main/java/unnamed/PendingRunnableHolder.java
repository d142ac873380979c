/*
 * A mutable slot for one runnable, shared by whoever posts it and whoever runs it.
 */
package unnamed;

/**
 * A runnable waiting to be run once. TaskDispatcher kind 7 runs it and then clears it; until then
 * it counts as pending.
 */
public class PendingRunnableHolder {
    public Runnable pendingRunnable;
}
