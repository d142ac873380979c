/*
 * post and collect both go to one MutableSharedFlow with no replay, so a late collector never sees
 * earlier values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * An in-process event bus: values posted go to everyone collecting it at that moment and are
 * otherwise dropped. Posting never blocks; when collectors fall behind by more than 16 values the
 * oldest are dropped.
 */
public final class AnalyticsTracker implements Flow<Object> {
    /**
     * With DROP_OLDEST, tryEmit always succeeds, so post never waits, and with no collectors the
     * value is simply dropped.
     */
    public final MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public final void post(Object value) {
        this.flow.tryEmit(value);
    }

    @Override
    public final Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        // A shared flow never completes, so this collect returns only when the collecting
        // coroutine is cancelled.
        return this.flow.collect(collector, continuation);
    }
}
