/*
 * Discards byteCount bytes from source, sends a CANCEL reset for streamId through the connection's
 * writer, then removes the id from the connection's pendingStreams. runOnce returns -1 both when
 * it finishes and when an IOException stops it.
 */
package unnamed;

import java.io.IOException;

public final class CancelStreamTask extends AbstractStream {
    public final Http2Connection connection;
    public final int streamId;
    public final BufferedSource source;
    public final int byteCount;

    public CancelStreamTask(String name, boolean cancelable, Http2Connection connection, int streamId, BufferedSource source, int byteCount, boolean inFinished) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final long runOnce() {
        try {
            // The pushed data is discarded and the stream is cancelled.
            source.skip(byteCount);
            this.connection.writer.resetStream(this.streamId, ErrorCode.CANCEL);
            synchronized (this.connection) {
                this.connection.pendingStreams.remove(this.streamId);
            }
            return -1L;
        } catch (IOException unused) {
            return -1L;
        }
    }
}
