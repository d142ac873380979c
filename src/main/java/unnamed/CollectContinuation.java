package unnamed;

public final class CollectContinuation extends Continuation3 {
    public final CollectingFlow collector;
    public Object result;
    public int label;

    public CollectContinuation(CollectingFlow collectingFlow, Continuation2 continuation2) {
        super(continuation2);
        this.collector = collectingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumed call before collect is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        this.collector.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
