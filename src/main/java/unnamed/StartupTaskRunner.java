/*
 * A thin wrapper over ProcessLifecycleOwner; TaskRunnable posts its addObserver call.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Registers observers on the process lifecycle, so they hear when the app as a whole comes to the
 * foreground and leaves it. The lifecycle accepts observers on the main thread only.
 */
public final class StartupTaskRunner {

    public final void addObserver(LifecycleObserver observer) {
        // An observer added late is brought up to the lifecycle's current state, receiving the
        // earlier events in order.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }
}
