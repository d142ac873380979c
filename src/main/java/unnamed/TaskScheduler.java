/*
 * Subclasses supply the two steps of a run loop: awaitTaskToRun picks the next task and waits for
 * it, and runTask executes it; the loop ends when awaitTaskToRun returns null.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Runs the tasks of its queues on threads of its backend (okhttp's TaskRunner as its run loop,
 * DispatchRunnable2 kind 17, sees it).
 */
public abstract class TaskScheduler {
    public static final Companion Companion = new Companion();
    /**
     * A java.util.logging logger named after this class; TaskLogging writes its FINE lines here.
     */
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    /**
     * Typed as Object, so each subclass casts it to the backend it expects.
     */
    public final Object backend;

    protected TaskScheduler(Object backend) {
        this.backend = backend;
    }

    /**
     * The next task due, waiting until one is due; null when none is left. Called while holding
     * this scheduler's monitor.
     */
    public abstract ScheduledTask awaitTaskToRun();

    /**
     * Runs task on the calling thread and schedules its next run if it asks for one.
     */
    public abstract void runTask(ScheduledTask task);

    /**
     * An empty companion holder; the static Companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * A backend that runs the scheduler's loop on an executor.
     */
    public static final class RealBackend {
        public final Executor executor;

        public RealBackend(Executor executor) {
            this.executor = executor;
        }
    }
}
