/*
 * Coroutine body that rethrows a failure carried in its resume value and otherwise returns that
 * value unchanged.
 */
package unnamed;

public final class SuspendInvokeContinuation extends SuspendLambda {

    public SuspendInvokeContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        return obj;
    }
}
