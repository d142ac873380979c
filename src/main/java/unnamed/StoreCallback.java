/*
 * One class acts for a PlayBillingStore in two roles: as a FlowCollector it starts a fresh sync on
 * every event, and as a Function1 it clears the pending sync job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Callbacks of a PlayBillingStore, by kind: 0 collects the app session's events, each of which
 * makes the store sync its products and purchases again; 1 is the completion handler of a sync
 * job, which clears the store's pending job so that the next sync can start.
 */
public final class StoreCallback implements FlowCollector, Function1 {
    public final PlayBillingStore store;
    public final int kind;

    public StoreCallback(PlayBillingStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object emit(Object event, Continuation continuation) {
        // Every emitted event, whatever its value, triggers queryPurchases; the event object is
        // not read.
        store.queryPurchases();
        // Returning Unit directly means emit never suspends.
        return Unit.INSTANCE;
    }

    /**
     * cause is null when the sync finished normally, the failure or cancellation otherwise; the
     * job is cleared either way.
     */
    @Override
    public Object invoke(Object cause) {
        store.pendingJob = null;
        return Unit.INSTANCE;
    }
}
