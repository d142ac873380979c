package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs tasks one at a time, in the order given, on an underlying executor. The drain loop is
 * TaskDispatcher kind 16.
 */
public final class SerializingExecutor implements Executor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor executor;
    public final Runnable drainTask = new TaskDispatcher(this, 16);
    /**
     * True while a drain loop is running; set and cleared by that loop, guarded by queue.
     */
    public boolean draining;

    public SerializingExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Queues task and makes sure a drain loop will run it. A drain loop already running picks the
     * task up itself; a spare drain task finds the loop running, or the queue empty, and ends.
     */
    @Override
    public void execute(Runnable task) {
        synchronized (this.queue) {
            this.queue.addLast(task);
            if (this.draining) {
                return;
            }
        }
        try {
            this.executor.execute(this.drainTask);
        } catch (RejectedExecutionException e) {
            synchronized (this.queue) {
                this.queue.removeLastOccurrence(task);
            }
            throw e;
        }
    }
}
