/*
 * Every collect goes straight to the upstream with the same collector, so collectors see exactly
 * what the upstream emits, while this type hides any emit methods the upstream has.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Read-only view of a bus: collectors receive what is posted to it but cannot post themselves.
 */
public final class AnalyticsFlow implements Flow<Object> {
    public final Flow<Object> upstream;

    public AnalyticsFlow(Flow<Object> upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return this.upstream.collect(collector, continuation);
    }
}
