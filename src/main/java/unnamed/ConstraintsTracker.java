/*
 * Keeps the set of work specs it was last given and replaces it as a whole. Both methods are
 * synchronized on the tracker, so a replace never interleaves with a check.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Tracks whether the constraints of a set of work hold, and tells callback when that changes
 * (work-runtime's WorkConstraintsTracker). The constraint controllers (battery, charging,
 * network, storage) are not part of this build, so no constraint is ever reported unmet and the
 * callback is never told of a change.
 */
public final class ConstraintsTracker {
    public final Context context;
    public final Executor taskExecutor;
    public final ConstraintTrackingWorker callback;
    private final List<WorkSpecRecord> workSpecs = new ArrayList<>();

    public ConstraintsTracker(Context context, Executor taskExecutor, ConstraintTrackingWorker callback) {
        // Only the application context is kept, so the tracker does not hold on to a caller's
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
        this.callback = callback;
    }

    /**
     * Tracks workSpecs instead of what was tracked before.
     */
    public synchronized void replace(Collection<WorkSpecRecord> workSpecs) {
        // Clear and add run under one lock, so no caller sees a half-replaced list. Duplicates in
        // workSpecs are kept as given.
        this.workSpecs.clear();
        this.workSpecs.addAll(workSpecs);
    }

    public synchronized boolean areAllConstraintsMet(String workSpecId) {
        return true;
    }
}
