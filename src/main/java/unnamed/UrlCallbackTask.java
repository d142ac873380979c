package unnamed;

import org.chromium.net.UrlResponseInfo;

/**
 * Runnable that hands a request's final outcome to a user callback: kind 0 reports cancellation
 * and any other value reports success. In both cases it catches exceptions from the user callback
 * and passes them to the request, then finishes the callback proxy and lowers the engine's
 * active-request counter by one.
 */
public final class UrlCallbackTask implements Runnable {
    public final int kind;
    public final CallbackProxy callback;
    public final UrlResponseInfo responseInfo;

    public UrlCallbackTask(final CallbackProxy callback, final UrlResponseInfo responseInfo, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.responseInfo = responseInfo;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final UrlResponseInfo responseInfo = this.responseInfo;
        final CallbackProxy callback = this.callback;
        switch (kind) {
            case 0: {
                // The request is read from the proxy so that exceptions and the counter update go
                // to that request and its engine.
                final CronetRequest request = callback.request;
                try {
                    callback.userCallback.onCanceled(request, responseInfo);
                }
                catch (Exception e) {
                    request.onCallbackException("onCanceled", e);
                }
                // finish and the decrement come after the try block, so they still run when the
                // user callback throws an Exception.
                callback.finish();
                request.engine.activeRequestCount.decrementAndGet();
                break;
            }
            default: {
                final CronetRequest request = callback.request;
                try {
                    callback.userCallback.onSucceeded(request, responseInfo);
                }
                catch (Exception e) {
                    request.onCallbackException("onSucceded", e);
                }
                callback.finish();
                // Mirrors the cancel branch, so each task, whatever its kind, lowers the active
                // count exactly once.
                request.engine.activeRequestCount.decrementAndGet();
                break;
            }
        }
    }
}
