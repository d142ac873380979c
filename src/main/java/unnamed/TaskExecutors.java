package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Exposes the platform AsyncTask thread pool as one shared Executor.
 */
public class TaskExecutors {
    public static final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
}
