/*
 * Wraps a nanosecond span and converts spans to milliseconds.
 */
package unnamed;

/**
 * A span of time read off the MonotonicClock, in nanoseconds.
 */
public final class TimeInstant {
    public final long timestamp;

    public TimeInstant(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Whole milliseconds in a span of nanoseconds, rounded down.
     */
    public static long toMillis(long nanos) {
        // Integer division truncates toward zero: 1_999_999 ns gives 1 ms, and -1_500_000 ns gives
        // -1.
        return nanos / 1_000_000L;
    }

    /**
     * The same as toMillis, for a span held in a TimeInstant.
     */
    public static long convert(long nanos) {
        return toMillis(nanos);
    }
}
