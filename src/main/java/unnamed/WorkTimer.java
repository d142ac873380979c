/*
 * Keeps at most one pending timeout per work id, run on a single scheduled thread. The timers and
 * listeners maps are only touched while holding lock, so start and stop calls from different
 * threads see consistent pairs.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WorkTimer {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkTimer");
    public final ScheduledExecutorService executor;

    public final HashMap timers;

    public final Object lock;

    public final HashMap listeners;

    public WorkTimer() {
        WorkTimerThreadFactory threadFactory = new WorkTimerThreadFactory();
        // Resets the factory's thread counter before the factory is used.
        threadFactory.threadCount = 0;
        this.timers = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String id, TimeLimitListener listener) {
        synchronized (this.lock) {
            WorkLogger.get().debug(TAG, "Starting timer for " + id);
            // Drops any earlier runnable and listener for this id first. Java monitors are
            // reentrant, so stopTimer can take the same lock again here.
            stopTimer(id);
            TimerRunnable runnable = new TimerRunnable(this, id);
            this.timers.put(id, runnable);
            this.listeners.put(id, listener);
            // Fires after 600000 milliseconds, which is ten minutes.
            this.executor.schedule(runnable, 600000, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String id) {
        synchronized (this.lock) {
            // The listener is removed only when a runnable was registered for the id, and unknown
            // ids are ignored.
            if (((TimerRunnable) this.timers.remove(id)) != null) {
                WorkLogger.get().debug(TAG, "Stopping timer for " + id);
                this.listeners.remove(id);
            }
        }
    }
}
