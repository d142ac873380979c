/*
 * Streams a request body to an HttpURLConnection on behalf of a request runner, and advances the
 * runner's numeric state as it connects and finishes. openConnection must run before writeChunk,
 * because it creates the output stream and channel that writeChunk uses. finishUpload closes the
 * channel and schedules the "fireGetHeaders" task through a guarded wrapper. Provider exceptions
 * become callback exceptions that fail the request.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.net.impl.CallbackExceptionImpl;

public final class HttpUploadSink extends UploadSinkBase {
    public final UrlRequestRunner callback;
    public final HttpURLConnection connection;
    /**
     * Makes the channel close happen at most once, even if finishUpload runs more than once.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public OutputStream outputStream;
    public WritableByteChannel uploadChannel;

    public HttpUploadSink(UrlRequestRunner request, Executor executor, RequestExecutor requestExecutor, HttpURLConnection httpURLConnection, DelegatingUploadDataProvider uploadDataProvider) {
        super(executor, requestExecutor, uploadDataProvider);
        this.callback = request;
        this.connection = httpURLConnection;
    }

    @Override // unnamed.UploadSinkBase
    public final void finishUpload() throws IOException {
        if (this.uploadChannel != null && this.closed.compareAndSet(false, true)) {
            this.uploadChannel.close();
        }
        // State 13 is set before header fetching is scheduled, even when no channel was ever
        // opened.
        this.callback.state = 13;
        HeaderFetchTask task = new HeaderFetchTask(this.callback, 0);
        this.callback.runTask("fireGetHeaders", new GuardedTask(this.callback, task, 2));
    }

    @Override // unnamed.UploadSinkBase
    public final GuardedTask createReadHandler(CheckedRunnable runnable) {
        return new GuardedTask(this.callback, runnable, 2);
    }

    @Override // unnamed.UploadSinkBase
    public final GuardedTask createWriteHandler(CheckedRunnable runnable) {
        return new GuardedTask(this.callback, runnable, 0);
    }

    @Override // unnamed.UploadSinkBase
    public final void openConnection() throws IOException {
        // A channel already exists after the first call, so later calls do not connect again.
        if (this.uploadChannel != null) {
            return;
        }
        this.callback.state = 10;
        // setDoOutput must come before connect, because HttpURLConnection rejects it once
        // connected. State goes 10 before the connect and 12 after.
        this.connection.setDoOutput(true);
        this.connection.connect();
        this.callback.state = 12;
        this.outputStream = this.connection.getOutputStream();
        this.uploadChannel = Channels.newChannel(this.outputStream);
    }

    @Override // unnamed.UploadSinkBase
    public final void reportError(Exception exc) {
        // The provider's exception is kept as the cause of the callback exception that fails the
        // request.
        CallbackExceptionImpl cronetExceptionImpl = new CallbackExceptionImpl("Exception received from UploadDataProvider", exc);
        this.callback.fail(cronetExceptionImpl);
    }

    @Override // unnamed.UploadSinkBase
    public final int writeChunk(ByteBuffer byteBuffer) throws IOException {
        int written = 0;
        // A channel write may take fewer bytes than remain, so it loops: 100 bytes written as 60
        // then 40 returns 100. Each chunk is flushed.
        while (byteBuffer.hasRemaining()) {
            written += this.uploadChannel.write(byteBuffer);
        }
        this.outputStream.flush();
        return written;
    }
}
