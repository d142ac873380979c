/*
 * A process-wide slot for one holder. initialize writes it to a volatile field and getInstance
 * reads it, so other threads see the latest holder without locking. getInstance throws until
 * initialize has run, and a later initialize replaces the earlier holder.
 */
package unnamed;

import android.content.Context;

/**
 * The WorkManager of the process and its database, set when WorkManager is initialized.
 */
public final class WorkManagerHolder {
    private static volatile WorkManagerHolder instance;

    public final Database database;

    public WorkManagerHolder(Database database) {
        this.database = database;
    }

    public static void initialize(WorkManagerHolder holder) {
        instance = holder;
    }

    /**
     * The WorkManager of the process; throws when it has not been initialized.
     */
    public static WorkManagerHolder getInstance(Context context) {
        WorkManagerHolder current = instance;
        if (current == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.");
        }
        return current;
    }

    public interface Database {
        WorkSpecQueries workSpecDao();
    }
}
