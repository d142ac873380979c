/*
 * A continuation frame that stores the value it is resumed with. It then hands itself back to the
 * receiver's execute method to carry on the suspended work.
 */
package unnamed;

public final class ResumableCoroutine extends Continuation3 {

    public CoroutineScopeHolder scope;
    public CoroutineJobHolder job;
    public Object result;
    public int label;
    public final CoroutineScopeHolder receiver;

    public ResumableCoroutine(CoroutineScopeHolder receiver, Continuation3 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags this frame as resumed while keeping the lower bits
        // that hold the state.
        this.label |= Integer.MIN_VALUE;
        CoroutineScopeHolder coroutineScopeHolder = this.receiver;
        int i = CoroutineScopeHolder.flags;
        return coroutineScopeHolder.execute(this);
    }
}
