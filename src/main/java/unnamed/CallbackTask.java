/*
 * Runnable that delivers the final success callback of a Cronet request to the app's callback held
 * by the adapter.
 */
package unnamed;

import android.util.Log;

import org.chromium.net.UrlResponseInfo;

/**
 * A terminal Java Cronet callback. Kind 1 reports success; the request is already over, so an
 * exception from the app's callback is only logged.
 */
public final class CallbackTask implements Runnable {
    public final RequestCallbackAdapter adapter;
    public final UrlResponseInfo responseInfo;
    public final int kind;

    public CallbackTask(RequestCallbackAdapter adapter, UrlResponseInfo responseInfo, int kind) {
        this.adapter = adapter;
        this.responseInfo = responseInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind fails at once instead of running a different callback.
        if (kind != 1) {
            throw new IllegalArgumentException("No terminal callback for kind " + kind);
        }
        try {
            adapter.callback.onSucceeded(adapter.request, responseInfo);
        } catch (Exception e) {
            // The app callback's exception is logged and swallowed here, so it does not propagate
            // out of run.
            Log.e("CallbackTask", "Exception in onSucceeded", e);
        }
    }
}
