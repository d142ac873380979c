/*
 * Carries the suspended state of MediaStoreGateway.processUrisSuspend across resumptions.
 */
package unnamed;

import android.net.Uri;

public final class LoadContinuation extends Continuation3 {
    public Uri[] savedUris;
    public int savedIndex;
    public int savedCount;
    public Function1 savedCallback;
    public MediaStoreGateway savedGateway;
    public Uri savedUri;
    public final MediaStoreGateway owner;
    public Object result;
    public int label;

    public LoadContinuation(MediaStoreGateway owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters processUrisSuspend with null arguments, so the call reads its inputs from this
        // object. The suspension marker passes through unchanged, and any finished result is
        // wrapped in a TaskResult.
        Object outcome = MediaStoreGateway.processUrisSuspend(this.owner, null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new TaskResult(outcome);
    }
}
