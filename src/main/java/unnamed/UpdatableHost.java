/*
 * pendingUpdate starts out null; the host only stores it, and the posted task is what applies it.
 */
package unnamed;

/**
 * Holds an update that is applied from a posted task (DispatchRunnable2 kind 14).
 */
public class UpdatableHost {
    public PendingUpdate pendingUpdate;

    public interface PendingUpdate {
        void apply();
    }
}
