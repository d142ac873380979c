/*
 * Holds the suspended state of a flow collect call and re-enters collect with itself when resumed.
 */
package unnamed;

import java.io.Serializable;

public final class CollectContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    /**
     * Locals saved across a suspension point so collect can restore them on resumption.
     */
    public CollectorSlot L$0;
    public Serializable L$1;
    public int I$0;
    public final CollectingFlow this$0;

    public CollectContinuation2(CollectingFlow flow, Continuation2 completion) {
        super(completion);
        this.this$0 = flow;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so collect sees this continuation as its own
        // resumed frame rather than a new caller.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
