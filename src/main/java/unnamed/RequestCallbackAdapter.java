package unnamed;

import android.util.Log;

import org.chromium.net.UrlRequest;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Hands the events of a Java Cronet request to the app's callback on the callback executor.
 */
public class RequestCallbackAdapter {
    public final ConnectionController request;
    public final UrlRequest.Callback callback;
    /**
     * The callback executor the app gave with the request.
     */
    public final Executor executor;

    public RequestCallbackAdapter(ConnectionController request, UrlRequest.Callback callback) {
        this(request, callback, Runnable::run);
    }

    public RequestCallbackAdapter(ConnectionController request, UrlRequest.Callback callback, Executor executor) {
        this.request = request;
        this.callback = callback;
        this.executor = executor;
    }

    /**
     * Runs a callback step of a request still in progress; an executor that refuses it ends the
     * request with that error.
     */
    public void post(Runnable task, String name) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            request.fail(e);
        }
    }

    /**
     * Runs the terminal callback name; the request is over, so a refusal is only logged.
     */
    public void execute(String name, Runnable task) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            Log.e("RequestCallbackAdapter", "Executor refused " + name, e);
        }
    }
}
