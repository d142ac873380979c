/*
 * Task that cancels one HTTP/2 stream. abortStream writes a stream reset with the CANCEL code for
 * streamId, then removes that id from the session's pendingPushes while holding the session lock.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CancelStreamTask2 extends AbstractStream {
    public final Http2Session connection;
    public final int streamId;
    public final List headers;

    public CancelStreamTask2(String name, boolean cancelable, Http2Session connection, int streamId, List headerBlock, boolean last) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headerBlock;
    }

    @Override // unnamed.AbstractStream
    public final long abortStream() {
        StreamErrorCode errorCode = StreamErrorCode.CANCEL;
        // These getClass calls throw a NullPointerException before anything is written if the push
        // observer or the header list is null.
        this.connection.pushObserver.getClass();
        this.headers.getClass();
        try {
            this.connection.writer.writeReset(this.streamId, errorCode);
            Http2Session connection = this.connection;
            // pendingPushes is guarded by the session object, so removal synchronizes on it just
            // as other session code must.
            synchronized (connection) {
                connection.pendingPushes.remove(Integer.valueOf(this.streamId));
            }
            // -1 is returned on success and on an IOException alike. A failed write skips the
            // removal, so the id stays in pendingPushes.
            return -1L;
        } catch (IOException unused) {
            return -1L;
        }
    }
}
