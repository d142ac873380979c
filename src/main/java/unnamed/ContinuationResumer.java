/*
 * Completion handler that resumes a stored continuation with the Unit value when it fires, and
 * reports itself as not cancellable.
 */
package unnamed;

public final class ContinuationResumer extends CompletionHandlerNode {

    public final Continuation2 continuation;

    public ContinuationResumer(Continuation2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void resumeWithException(Throwable th) {
        int i = ResultWrapper.MARKER;
        // The throwable is not passed on, so the continuation always resumes normally.
        continuation.resumeWith(UnitObject.INSTANCE);
    }
}
