/*
 * Continuation for FileWriteTask.execute that holds the resumed result, a label and saved values
 * across suspensions.
 */
package unnamed;

public final class SuspendResultContinuation extends Continuation3 {
   public Object result;

    public int label;

    public Object stateA;

    public Object stateB;

    public FileWriteTask stateHolder;

    public FileWriteScope stateC;

    public final FileWriteTask owner;

    public SuspendResultContinuation(FileWriteTask lock, Continuation3 continuation) {
        super(continuation);
        this.owner = lock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin suspend convention, setting the label's sign bit tells execute, which
        // reads this object, that it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
