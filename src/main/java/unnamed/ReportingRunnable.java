/*
 * Runnable that checks the target action's delegate for null and turns any throwable from that
 * check into a FailureResult.
 */
package unnamed;

public final class ReportingRunnable implements Runnable {
    public final ScheduledAction target;

    public ReportingRunnable(ScheduledAction action, ScheduledAction target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            int i = TaskResult.flags;
            ScheduledAction action = this.target;
            // getClass acts as a null check: a null delegate throws NullPointerException, and the
            // catch turns it into a FailureResult.
            action.delegate.getClass();
        } catch (Throwable e) {
            int i2 = TaskResult.flags;
            new FailureResult(e);
        }
    }
}
