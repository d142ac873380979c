/*
 * Progress updater that holds a work database and a task runner; the constructor only stores them.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements ProgressUpdater {

    /**
     * The tag is built once through WorkLogger and shared by all instances.
     */
    public static final String TAG = WorkLogger.tagFor("WorkProgressUpdater");

    public final WorkDatabase mWorkDatabase;
    public final TaskRunner mTaskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskRunner taskExecutor) {
        mWorkDatabase = workDatabase;
        mTaskExecutor = taskExecutor;
    }
}
