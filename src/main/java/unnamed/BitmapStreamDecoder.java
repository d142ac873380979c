/*
 * Holds what one decode needs: the source, the decode options and the EXIF policy. Its nested
 * input wrapper lets the caller check, after BitmapFactory returns, whether the underlying stream
 * failed, even when the decoder hid the error.
 */
package unnamed;

import java.io.IOException;

/**
 * Decodes an image source with BitmapFactory, applying its EXIF orientation (the decoding itself
 * is SwitchCallable kind 3).
 */
public final class BitmapStreamDecoder {
    public final ImageSourceData source;
    public final DecodeOptions options;
    public final ExifPolicy exifPolicy;

    public BitmapStreamDecoder(ImageSourceData source, DecodeOptions options, ExifPolicy exifPolicy) {
        this.source = source;
        this.options = options;
        this.exifPolicy = exifPolicy;
    }

    /**
     * Passes reads through, but keeps the first read failure in exception, since BitmapFactory
     * swallows the errors of the stream it reads.
     */
    public static final class ExceptionCatchingInput implements BufferedInput {
        public final BufferedInput delegate;
        public Exception exception;

        public ExceptionCatchingInput(BufferedInput delegate) {
            this.delegate = delegate;
        }

        @Override
        public int read(byte[] sink, int offset, int byteCount) throws IOException {
            try {
                return this.delegate.read(sink, offset, byteCount);
            } catch (Exception e) {
                // Every failing read stores its exception here, a later one replacing an earlier
                // one, and rethrows it unchanged so the reader still sees it.
                this.exception = e;
                throw e;
            }
        }

        @Override
        public void close() throws IOException {
            // Close is passed straight through; its errors are not recorded in exception.
            this.delegate.close();
        }
    }
}
