/*
 * A single mutable flag shared between whoever posts the task and the task itself.
 */
package unnamed;

/**
 * Marks that a posted task has not run yet, so it is not posted twice. TaskDispatcher kind 17
 * clears the mark when the task runs.
 */
public class PendingFlagHolder {
    public boolean pending;
}
