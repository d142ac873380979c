/*
 * Supplies DifferConfig objects whose executor is a fixed pool of two threads shared by every
 * ExecutorProvider in the process. The pool is created lazily on the first create call and cached
 * in each instance afterwards.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    public final ItemDiffCallback bgTaskConfig;


    /**
     * Despite its name, this field holds the shared two-thread pool once create has run.
     */
    public Executor singleThreadedExecutor = null;

    public static ExecutorService executorService = null;

    public static final Object executorLock = new Object();

    private static final int READ_THREAD_POOL_SIZE = 2;

    public ExecutorProvider(ItemDiffCallback bgTaskConfig) {
        this.bgTaskConfig = bgTaskConfig;
    }

    public DifferConfig create() {
        // The instance field is checked without the lock for speed, and the static pool is checked
        // under the lock, so concurrent first calls still create only one pool.
        if (singleThreadedExecutor == null) {
            synchronized (executorLock) {
                if (executorService == null) {
                    executorService = Executors.newFixedThreadPool(
                        READ_THREAD_POOL_SIZE);
                }
                singleThreadedExecutor = executorService;
            }
        }

        return new DifferConfig(singleThreadedExecutor, this.bgTaskConfig);
    }
}
