/*
 * Wraps one StartupTaskRunner.addObserver call in a Runnable, so it can be posted to the main
 * thread.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * Kind 0 adds the observer to the runner's process lifecycle; run it on the main thread.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final StartupTaskRunner runner;
    public final LifecycleObserver observer;

    public TaskRunnable(int kind, StartupTaskRunner runner, LifecycleObserver observer) {
        this.kind = kind;
        this.runner = runner;
        this.observer = observer;
    }

    @Override
    public final void run() {
        // Does the same for every kind; running it twice adds the same observer again, which the
        // lifecycle ignores.
        this.runner.addObserver(this.observer);
    }
}
