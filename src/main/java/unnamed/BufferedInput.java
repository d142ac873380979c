package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes read in chunks, like an input stream (the image decoding of SwitchCallable
 * kind 3 reads its image through these).
 */
public interface BufferedInput extends Closeable {
    /**
     * Reads up to byteCount bytes into sink at offset; returns how many were read, or -1 at the
     * end of the source.
     */
    int read(byte[] sink, int offset, int byteCount) throws IOException;
}
