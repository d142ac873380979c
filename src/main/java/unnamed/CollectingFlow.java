/*
 * A Flow wrapper that applies take with the limit from options on every collection, so each
 * collection starts upstream afresh.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Passes on the first options.limit values of upstream and then ends, which also ends the
 * collecting coroutine; e.g. a limit of 1 handles one dialog answer per dialog shown.
 */
public final class CollectingFlow implements Flow<Object> {
    public final Flow<Object> upstream;
    public final FlowDefaults options;

    public CollectingFlow(Flow<Object> upstream, FlowDefaults options) {
        this.upstream = upstream;
        this.options = options;
    }

    @Override
    public final Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        // A limit of zero or less makes take throw IllegalArgumentException.
        return FlowKt.take(this.upstream, this.options.limit).collect(collector, continuation);
    }
}
