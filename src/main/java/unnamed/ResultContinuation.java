/*
 * Continuation object for ShareCacheManager.isShareable that carries the state machine's label and
 * the resumed result.
 */
package unnamed;

public final class ResultContinuation extends Continuation3 {

    public int label;

    public Object result;

    public final ShareCacheManager manager;

    public ResultContinuation(ShareCacheManager shareCacheManager, Continuation3 continuation) {
        super(continuation);
        this.manager = shareCacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label, then calls isShareable again
        // with this object and returns its result unchanged.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.isShareable(this);
    }
}
