/*
 * Keeps the suspended state of ShareHelper.share. On resumption, invokeSuspend stores the result,
 * sets the sign bit of label and calls share again with this object as its only non-null argument.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation extends Continuation3 {
    public Context context;
    public final ShareHelper owner;
    public Object result;
    public int label;

    public ContextContinuation(ShareHelper owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.share(null, null, this);
    }
}
