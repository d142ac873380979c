/*
 * Continuation frame for SharedHelpers.awaitAction: invokeSuspend stores the resumed result, sets
 * the sign bit of label, and re-enters awaitAction with this frame.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
   public LazyAction action;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SharedHelpers.awaitAction(null, null, this);
   }

   public SuspendContinuation(ContinuationHandle completion) {
      super(completion);
   }
}
