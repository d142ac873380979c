/*
 * A single-holder slot: tryStart claims it by moving state from null to SlotMarkers.NONE and fails
 * while it is claimed, and release clears it and returns CoroutineUtils2.EMPTY.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RequestGate extends SharedFlowSlot {
    public final AtomicReference state = new AtomicReference<>(null);

    @Override
    public final boolean tryStart(SharedFlowBase request) {
        AtomicReference atomicReference = this.state;
        if (AtomicRefs.getValue(atomicReference) != null) {
            return false;
        }
        AtomicRefs.setValue(atomicReference, SlotMarkers.NONE);
        return true;
    }

    @Override
    public final Continuation2[] release(SharedFlowBase request) {
        AtomicRefs.setValue(this.state, null);
        return CoroutineUtils2.EMPTY;
    }
}
