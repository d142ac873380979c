/*
 * Runs one callback step on the executor it is posted to, calling the app's callback with the
 * request, the response info and the buffer.
 */
package unnamed;

import org.chromium.net.UrlResponseInfo;

import java.nio.ByteBuffer;

/**
 * A Java Cronet callback step that carries the response info and a buffer. Kind 11 reports a
 * finished read; an exception from the app's callback ends the request with that error.
 */
public final class ArgsRunnable implements Runnable {
    public final RequestCallbackAdapter adapter;
    public final UrlResponseInfo responseInfo;
    public final ByteBuffer buffer;
    public final int kind;

    public ArgsRunnable(RequestCallbackAdapter adapter, UrlResponseInfo responseInfo, ByteBuffer buffer, int kind) {
        this.adapter = adapter;
        this.responseInfo = responseInfo;
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 11 is handled; any other kind throws before the callback is reached.
        if (kind != 11) {
            throw new IllegalArgumentException("No callback step for kind " + kind);
        }
        try {
            adapter.callback.onReadCompleted(adapter.request, responseInfo, buffer);
        } catch (Exception e) {
            adapter.request.fail(e);
        }
    }
}
