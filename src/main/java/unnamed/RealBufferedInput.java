/*
 * read hands out bytes from buffer and calls fill only once everything buffered is consumed; peek
 * calls fill until enough lies past position and copies without moving it, so read later returns
 * the peeked bytes. Throughout, 0 ≤ position ≤ limit ≤ buffer.length.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Buffers a source so that it can be peeked at: a PeekInput reads ahead from the current position
 * without consuming, and the bytes it read are then read again from the buffer.
 */
public final class RealBufferedInput implements BufferedInput {
    public final BufferedInput source;
    private byte[] buffer = new byte[8192];
    /**
     * The next unread byte in buffer.
     */
    private int position;
    /**
     * The end of the buffered bytes.
     */
    private int limit;
    /**
     * Set on the source's first -1; from then on fill never reads the source again.
     */
    private boolean exhausted;
    private boolean closed;

    public RealBufferedInput(BufferedInput source) {
        this.source = source;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        checkOpen();
        if (byteCount == 0) {
            return 0;
        }
        if (this.position == this.limit && !fill()) {
            return -1;
        }
        // A partial read: with 100 bytes buffered and 500 asked, 100 are copied and the source is
        // not read again.
        int count = Math.min(byteCount, this.limit - this.position);
        System.arraycopy(this.buffer, this.position, sink, offset, count);
        this.position += count;
        return count;
    }

    /**
     * Copies bytes that lie peekOffset bytes past the current position, buffering more from the
     * source as needed; returns -1 when the source ends before them.
     */
    int peek(long peekOffset, byte[] sink, int offset, int byteCount) throws IOException {
        checkOpen();
        // Buffers until more than peekOffset bytes lie past position: with position 10, limit 20
        // and offset 10, one more fill is needed. fill may compact and move position, so start is
        // computed after the loop.
        while (this.limit - this.position <= peekOffset) {
            if (!fill()) {
                return -1;
            }
        }
        int start = (int) (this.position + peekOffset);
        int count = Math.min(byteCount, this.limit - start);
        System.arraycopy(this.buffer, start, sink, offset, count);
        return count;
    }

    /**
     * Reads one more chunk from the source into the buffer; false at the end of the source.
     */
    private boolean fill() throws IOException {
        if (this.exhausted) {
            return false;
        }
        if (this.position == this.limit) {
            this.position = 0;
            this.limit = 0;
        }
        // A full buffer either moves its unread bytes to the front or, when none are consumed,
        // doubles: 8192 bytes peeked from position 0 grow it to 16384.
        if (this.limit == this.buffer.length) {
            if (this.position > 0) {
                System.arraycopy(this.buffer, this.position, this.buffer, 0, this.limit - this.position);
                this.limit -= this.position;
                this.position = 0;
            } else {
                this.buffer = Arrays.copyOf(this.buffer, this.buffer.length * 2);
            }
        }
        int read = this.source.read(this.buffer, this.limit, this.buffer.length - this.limit);
        if (read == -1) {
            this.exhausted = true;
            return false;
        }
        this.limit += read;
        return true;
    }

    private void checkOpen() throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
    }

    @Override
    public void close() throws IOException {
        // Repeated close calls close the source once; every later read or peek throws
        // IllegalStateException from checkOpen.
        if (!this.closed) {
            this.closed = true;
            this.source.close();
        }
    }
}
