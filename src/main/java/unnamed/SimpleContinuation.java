/*
 * Minimal continuation that rethrows a failed result and otherwise returns the result unchanged,
 * with no suspension points.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SimpleContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public SimpleContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
