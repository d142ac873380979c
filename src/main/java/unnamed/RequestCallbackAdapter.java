package unnamed;

import org.chromium.net.UrlRequest;

/**
 * Hands the events of a Java Cronet request to the app's callback on the callback executor.
 */
public class RequestCallbackAdapter {
    public final ConnectionController request;
    public final UrlRequest.Callback callback;

    public RequestCallbackAdapter(ConnectionController request, UrlRequest.Callback callback) {
        this.request = request;
        this.callback = callback;
    }
}
