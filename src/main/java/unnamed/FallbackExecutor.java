/*
 * Runs tasks on a delegate executor and, when the delegate rejects a task, records the rejection
 * on the settable future instead of throwing to the caller.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor delegate;
    public final SettableFuture errorHandler;

    public FallbackExecutor(SettableFuture errorHandler, Executor delegate) {
        this.delegate = delegate;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            // The rejected task is dropped. Only RejectedExecutionException is caught, and other
            // exceptions still reach the caller.
            this.errorHandler.setException(e);
        }
    }
}
