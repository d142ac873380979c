/*
 * Plain state with no logic of its own: the counters start at zero and both sent flags start true,
 * so before any activity runs the process counts as already paused and stopped.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Process-wide lifecycle bookkeeping: how many activities are started and resumed, and whether
 * the process-level ON_PAUSE and ON_STOP have been sent to registry. DispatchRunnable kind 8 is the
 * delayed check that sends them once nothing is resumed or started any more.
 */
public final class AppLifecycleTracker {
    public final LifecycleRegistry registry;
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    public AppLifecycleTracker(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
