/*
 * Reads ahead of a RealBufferedInput without moving it: each read peeks at this view's own running
 * offset, so successive reads continue where the last one stopped.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads ahead in a RealBufferedInput from its position at creation, without consuming anything
 * from it; valid only until the buffered input itself is read.
 */
public final class PeekInput implements BufferedInput {
    public final RealBufferedInput upstream;
    private long offset;

    public PeekInput(RealBufferedInput upstream) {
        this.upstream = upstream;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        int read = this.upstream.peek(this.offset, sink, offset, byteCount);
        // Only a positive count advances the offset; a zero or negative result leaves it
        // unchanged, so a later read asks for the same place again.
        if (read > 0) {
            this.offset += read;
        }
        return read;
    }

    /**
     * Closing a peek leaves the buffered input open.
     */
    @Override
    public void close() {
    }
}
