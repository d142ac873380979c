/*
 * Coroutine dispatcher that also acts as an Executor, sending every task to a view of the
 * unlimited I/O scheduler. The view's parallelism comes from systemProp with the
 * kotlinx.coroutines.io.parallelism property.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorDispatcher implements Executor {

    /**
     * The first argument is the larger of 64 and the processor count, so 8 cores give 64 and 96
     * cores give 96.
     */
    public static final CoroutineDispatcher dispatcher = UnlimitedIoScheduler.INSTANCE.limitedParallelism(
            CoroutineUtils.systemProp(
                    64 >= SystemProps.AVAILABLE_PROCESSORS ? 64 : SystemProps.AVAILABLE_PROCESSORS, 12,
                    "kotlinx.coroutines.io.parallelism"),
            null);

    public static final IoDispatcher instance = new IoDispatcher();

    /**
     * The shared dispatcher cannot be shut down, so close always throws.
     */
    @Override
    public void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        // Every view gets the requested parallelism on the unlimited
        // scheduler.
        return UnlimitedIoScheduler.INSTANCE.limitedParallelism(parallelism, name);
    }

    @Override
    public Executor getExecutor() {
        // Returning itself means executor users reach dispatch through execute.
        return this;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        // Yielding tasks take the same limited view as ordinary dispatches.
        dispatcher.dispatchYield(context, block);
    }

    @Override
    public void execute(Runnable r) {
        // Plain Executor tasks carry no coroutine context, so the empty context is used.
        dispatch(EmptyContext.INSTANCE, r);
    }
}
