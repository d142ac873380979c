/*
 * Declares the state and hooks a constraint-tracking worker needs. It holds the delegate's
 * parameters, a lock with a flag for a constraint change, the result future and the delegate, and
 * leaves the input, factory, context, id and executors to the subclass. The result is a
 * ResultFuture that either gets a final outcome through h or follows the delegate's future through
 * setFrom. Whichever is set first decides what a caller waiting on d sees.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * WorkManager's worker that runs another worker only while that worker's constraints hold
 * (work-runtime's ConstraintTrackingWorker, with the member names the app's merged code uses;
 * work-runtime is not on the class path). DispatchRunnable2 kind 4 sets the delegate up and
 * starts it.
 */
public abstract class ConstraintTrackingWorker {
    public static final String ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME";
    /**
     * The log tag.
     */
    public static final String f = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr");

    /**
     * The parameters the delegate is created with.
     */
    public final Object a;
    /**
     * Guards c.
     */
    public final Object b = new Object();
    /**
     * Set when the constraints stopped holding while the delegate ran; its result then becomes a
     * retry.
     */
    public volatile boolean c;
    /**
     * The result of this worker.
     */
    public final ResultFuture d = new ResultFuture();
    /**
     * The worker that does the work; null until created.
     */
    public Worker e;

    /**
     * Only the parameters are given. The lock, the flag (false) and the unset result are created
     * with the object, and the delegate stays null until one is made.
     */
    protected ConstraintTrackingWorker(Object workerParameters) {
        this.a = workerParameters;
    }

    public abstract InputData getInputData();

    public abstract WorkerFactory getWorkerFactory();

    public abstract Context getApplicationContext();

    public abstract UUID getId();

    public abstract Executor getTaskExecutor();

    public abstract Executor getBackgroundExecutor();

    /**
     * The input of a worker; b reads a string value (null when absent).
     */
    public interface InputData {
        String b(String key);
    }

    /**
     * Creates workers by class name; a returns null when it can't.
     */
    public interface WorkerFactory {
        Worker a(Context context, String workerClassName, Object workerParameters);
    }

    public interface Worker {
        /**
         * Starts the work; the future completes with its outcome.
         */
        ListenableFuture<Object> startWork();
    }

    /**
     * The settable result of the worker: h sets it (an outcome such as WorkFailure or WorkRetry),
     * setFrom takes it from the delegate's future.
     */
    public static final class ResultFuture extends AbstractFuture<Object> {
        public boolean h(Object outcome) {
            // Guava's set returns false and changes nothing once the future is set, cancelled or
            // following another future, so the first outcome wins.
            return set(outcome);
        }

        public boolean setFrom(ListenableFuture<Object> future) {
            // Once set this way, the result completes when the delegate's future does, with the
            // same value, failure or cancellation.
            return setFuture(future);
        }
    }
}
