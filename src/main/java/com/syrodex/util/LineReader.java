package com.syrodex.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Splits a byte stream into lines ending in '\n' or "\r\n", decoding each line only after its
 * bytes are collected.
 */
class LineReader implements Closeable {

    private final InputStream inputStream;
    private final Charset charset;

    private byte[] buffer;
    private int pos;
    private int limit;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * Constructs a new {@code LineReader} with the specified capacity and
     * charset.
     *
     * @param in
     *            the {@code InputStream} to read data from.
     * @param capacity
     *            the capacity of the buffer.
     * @param charset
     *            the charset used to decode data. Only
     *            {@code RFMUtils.CHARSET} is supported.
     * @exception NullPointerException
     *                if {@code in} or {@code charset} is {@code null}.
     * @exception IllegalArgumentException
     *                if {@code capacity} is negative or the specified
     *                charset is not supported.
     */
    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!(charset.equals(RFMUtils.CHARSET))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.inputStream = inputStream;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    /**
     * Closes this reader. This implementation closes the underlying input
     * stream and sets the buffer to null so that any future {@code readLine}
     * calls will fail.
     */
    @Override
    public void close() throws IOException {
        // Locks the same stream as readLine, so a close cannot interleave with a read; a second
        // close does nothing.
        synchronized (inputStream) {
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }

    /**
     * Reads the next line of text from this reader. A line is represented by
     * zero or more characters followed by {@code '\n'} or {@code "\r\n"}.
     * The string does not include the newline sequence.
     *
     * @return the contents of the line.
     * @exception EOFException
     *                if the end of the stream is reached before a line
     *                terminator.
     * @exception IOException
     *                if this reader is closed or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= limit) {
                fillBuffer();
            }
            for (int i = pos; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    // The i != pos check keeps a '\n' at the line start from looking at the byte
                    // before the line.
                    int end = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, end - pos,
                            charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // The line spans several fills; start with room for the leftover bytes plus 80.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (limit - pos) + 80) {
                @Override
                public String toString() {
                    // A '\r' that ended one fill and a '\n' that began the next are only paired
                    // here, after joining.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1
                            : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the
                        // charset this will
                        // never happen.
                    }
                }
            };

            loop: while (true) {
                out.write(buffer, pos, limit - pos);
                // Set unread
                limit = -1;
                // At end of stream fillBuffer throws before resetting limit, so it stays -1,
                // isEof() turns true and the partial line is dropped.
                fillBuffer();
                for (int i = pos; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        break loop;
                    }
                }
            }
            return out.toString();
        }
    }

    /**
     * True only after readLine hit end of stream while joining fills.
     */
    public boolean isEof() {
        return (limit == -1);
    }

    private void fillBuffer() throws IOException {
        int result = inputStream.read(buffer, 0, buffer.length);
        // A short read is fine; only -1 ends input, leaving pos unchanged.
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }

}
