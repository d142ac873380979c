/*
 * Presents an android.net.http.UrlRequest as a Cronet ExperimentalUrlRequest. Each lifecycle call
 * (start, read, followRedirect, cancel, isDone) goes straight to the wrapped platform request, and
 * status queries are bridged through a StatusListenerAdapter. When the request ends,
 * dispatchFinished passes the callback, tag, listener collection and wrapped finished listener to
 * RequestFinishedDispatcher, together with the status, metrics and error.
 */
package unnamed;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;
import java.util.Collection;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;

public final class CronetUrlRequestAdapter extends ExperimentalUrlRequest {
    public final UrlRequest request;
    public final RequestCallbackAdapter callback;
    public final String tag;
    public final Collection listeners;
    public final FinishedListenerWrapper finishedListener;

    public CronetUrlRequestAdapter(UrlRequest request, RequestCallbackAdapter callback, String tag, Collection listeners, RequestFinishedInfo.Listener finishedListener) {
        this.request = request;
        this.callback = callback;
        this.tag = tag;
        this.listeners = listeners;
        // A null finished listener is stored as null instead of being wrapped, so in that case the
        // dispatcher receives null.
        this.finishedListener = finishedListener != null ? new FinishedListenerWrapper(finishedListener) : null;
    }

    @Override
    public final void cancel() {
        this.request.cancel();
    }

    @Override
    public final void followRedirect() {
        this.request.followRedirect();
    }

    @Override
    public final void getStatus(org.chromium.net.UrlRequest.StatusListener listener) {
        // A new StatusListenerAdapter is built on every call, so each Cronet listener gets its own
        // bridge.
        this.request.getStatus(new StatusListenerAdapter(listener));
    }

    @Override
    public final boolean isDone() {
        return this.request.isDone();
    }

    @Override
    public final void read(ByteBuffer buffer) {
        this.request.read(buffer);
    }

    @Override
    public final void start() {
        this.request.start();
    }

    public final void dispatchFinished(int requestStatus, RequestMetricsInfo finishedInfo, CronetException error) {
        Collection listeners = this.listeners;
        FinishedListenerWrapper finishedListener = this.finishedListener;
        // The fields are read into locals and forwarded in a single call; this method does no
        // filtering of its own.
        RequestFinishedDispatcher.dispatch(this.callback, this.tag, listeners, finishedListener, requestStatus, finishedInfo, error);
    }
}
