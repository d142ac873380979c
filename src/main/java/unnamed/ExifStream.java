/*
 * A thin wrapper that passes read, skip and close through to the wrapped stream. mark and reset
 * keep InputStream's defaults, so marking is not supported.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Hands an image stream to ExifInterface. available() answers a large count instead of the
 * stream's own (often 0), because ExifInterface otherwise stops reading early.
 */
public final class ExifStream extends InputStream {
    public final InputStream delegate;

    public ExifStream(InputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        return this.delegate.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return this.delegate.read(b, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
        return this.delegate.skip(n);
    }

    @Override
    public int available() {
        // A fixed 2^30 bytes, whatever actually remains; reads still end where the wrapped stream
        // ends.
        return 1024 * 1024 * 1024;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }
}
