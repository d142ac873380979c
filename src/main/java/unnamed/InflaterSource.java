/*
 * Decompresses a buffered byte source with java.util.zip.Inflater, writing the inflated bytes
 * straight into the sink's writable segment. Each read feeds the inflater the source's head
 * segment, keeps in pendingInput how much of that input the inflater still holds, and skips the
 * consumed bytes from the source after each inflate call. close ends the inflater and closes the
 * source only once, and reads after close fail.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    /**
     * Bytes handed to setInput from the current head segment that have not yet been skipped from
     * the source; zero means the inflater holds no source bytes.
     */
    public int pendingInput;
    public final Inflater inflater;
    public boolean closed;
    public final BufferedSource source;

    /**
     * Wraps a plain Source so head segments and exhausted checks are available.
     */
    public InflaterSource(Source source, Inflater inflater) {
        this(new RealBufferedSource(source), inflater);
    }

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    /**
     * Returns the number of bytes inflated into the sink, or -1 once the stream has finished or
     * needs a dictionary; truncated input raises EOFException.
     */
    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            // A negative byteCount skips the loop and ends in an illegal-argument error below.
            while (byteCount >= 0L) {
                if (!this.closed) {
                    BufferedSource source = this.source;
                    Inflater inflater = this.inflater;
                    long result;
                    if (byteCount != 0L) {
                        try {
                            // Asks for a tail segment with at least one free byte, so the inflater
                            // always has room to write.
                            Segment writableSegment = sink.writableSegment(1);
                            // Caps output to the free space left in the 8192-byte segment; for
                            // example, a limit of 8000 and a byteCount of 1000 give 192.
                            int toRead = (int) Math.min(byteCount, 8192 - writableSegment.limit);

                            // Feed the inflater from the source's head segment once it needs input.
                            if (inflater.needsInput() && !source.exhausted()) {
                                Segment head = source.getBuffer().head;
                                head.getClass();
                                int limit = head.limit;
                                int pos = head.pos;
                                // Records the whole readable span of the head as pending, because
                                // the inflater reads directly from the segment's array.
                                int remaining = this.pendingInput = limit - pos;
                                inflater.setInput(head.data, pos, remaining);
                            }

                            int inflated = inflater.inflate(writableSegment.data, writableSegment.limit, toRead);

                            int pending = this.pendingInput;
                            if (pending != 0) {
                                // If 500 bytes were given and 120 remain, 380 are skipped and
                                // pendingInput drops to 120. Skipping only the consumed part keeps
                                // the unread bytes in place for the inflater.
                                int consumed = pending - inflater.getRemaining();
                                this.pendingInput -= consumed;
                                source.skip(consumed);
                            }

                            if (inflated > 0) {
                                // The new bytes are published by moving the segment limit and
                                // growing the sink size together.
                                writableSegment.limit += inflated;
                                long size = sink.size;
                                result = inflated;
                                sink.size = size + result;
                            } else {
                                // A tail segment that gained no bytes is unlinked and recycled, so
                                // the sink does not keep an empty segment.
                                if (writableSegment.pos == writableSegment.limit) {
                                    sink.head = writableSegment.pop();
                                    SegmentPool.recycle(writableSegment);
                                }

                                result = 0L;
                            }
                        } catch (DataFormatException e) {
                            // Malformed compressed data surfaces as an IOException that wraps the
                            // original cause.
                            throw new IOException(e);
                        }
                    } else {
                        result = 0L;
                    }

                    if (result > 0L) {
                        return result;
                    }

                    // With no output, the loop asks for more input, unless the inflater finished
                    // or needs a dictionary, which both end with -1. An exhausted source at this
                    // point means the data was cut short.
                    if (!inflater.finished() && !inflater.needsDictionary()) {
                        if (source.exhausted()) {
                            throw new EOFException("source exhausted prematurely");
                        }
                        continue;
                    }
                    return -1L;
                }

                // Reading after close is an illegal-state error.
                ErrorUtils.illegalState("closed");
                return 0L;
            }

            ErrorUtils.illegalArgument(IntCodes.withPrefix(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public void close() throws IOException {
        // The closed flag makes a second close do nothing; end releases the inflater's native
        // resources before the source is closed.
        if (!this.closed) {
            this.inflater.end();
            this.closed = true;
            this.source.close();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
