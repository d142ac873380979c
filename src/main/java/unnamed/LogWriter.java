/*
 * Characters collect in a builder and go out as a single log line on a newline, flush or close.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

/**
 * A line buffered writer which forwards each line to logcat at debug level
 * under the "FragmentManager" tag.
 */
public final class LogWriter extends Writer {

    public final StringBuilder mBuilder = new StringBuilder(128);

    /**
     * Nothing is logged while the builder is empty, so a blank line logs nothing. Clearing the
     * builder after each line keeps its capacity for reuse.
     */
    public final void flushBuilder() {
        if (mBuilder.length() > 0) {
            Log.d("FragmentManager", mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
        }
    }

    @Override
    public void close() {
        flushBuilder();
    }

    @Override
    public void flush() {
        flushBuilder();
    }

    @Override
    public void write(char[] buf, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char c = buf[offset + i];
            // The newline itself is never appended; a trailing partial line waits for flush or
            // close.
            if (c == '\n') {
                flushBuilder();
            } else {
                mBuilder.append(c);
            }
        }
    }
}
