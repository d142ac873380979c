package unnamed;

public final class SimpleContinuation extends BaseContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown, and a successful one is returned unchanged.
        CoroutineUtils.throwOnFailure(result);
        return result;
    }

    public SimpleContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
