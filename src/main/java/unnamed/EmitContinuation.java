/*
 * Resume frame for TakeWhileCollector.emit. It stores the resumed result, sets the label's sign
 * bit and calls emit again with itself, so emit continues from its saved label instead of starting
 * over.
 */
package unnamed;

public final class EmitContinuation extends Continuation3 {
    public int label;
    public final TakeWhileCollector collector;
    public Object result;

    public EmitContinuation(TakeWhileCollector collector2, Continuation2 continuation) {
        super(continuation);
        this.collector = collector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
