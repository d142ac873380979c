/*
 * Completes a ConstraintTrackingWorker's own future from its delegate's future while holding the
 * worker's lock.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Run when a delegate worker's future completes. Kind 7: a ConstraintTrackingWorker takes the
 * delegate's outcome as its own, unless the constraints stopped holding meanwhile, which makes it
 * a retry.
 */
public final class DelegatingRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<Object> future;
    /**
     * Not read by kind 7.
     */
    public final boolean flag;
    /**
     * run never reads kind, so every instance behaves as kind 7.
     */
    public final int kind;

    public DelegatingRunnable(ConstraintTrackingWorker worker, ListenableFuture<Object> future, boolean flag, int kind) {
        this.worker = worker;
        this.future = future;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Holding worker.b makes reading worker.c and completing worker.d one step for any code
        // that also locks b.
        synchronized (this.worker.b) {
            if (this.worker.c) {
                // A retry result is set instead of the delegate's, even when the delegate
                // succeeded.
                this.worker.d.h(new WorkRetry());
            } else {
                this.worker.d.setFrom(this.future);
            }
        }
    }
}
