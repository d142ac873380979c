/*
 * Exposes a RealBufferedInput as a java.io InputStream: bulk reads pass straight through,
 * single-byte reads go through a one-byte buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A RealBufferedInput read as an InputStream (kind 1, the only kind, as the image decoding uses
 * it). Closing the stream closes the input.
 */
public final class InputStreamAdapter extends InputStream {
    public final RealBufferedInput input;
    public final int kind;
    private final byte[] single = new byte[1];

    public InputStreamAdapter(RealBufferedInput input, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public int read() throws IOException {
        int read = this.input.read(this.single, 0, 1);
        // The byte is masked to 0..255, so a stored 0xFF is returned as 255 and -1 keeps meaning
        // end of stream.
        return read == -1 ? -1 : this.single[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return this.input.read(b, off, len);
    }

    @Override
    public void close() throws IOException {
        this.input.close();
    }
}
