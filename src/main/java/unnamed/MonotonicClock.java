/*
 * zero is read once, when the class initialises, and every reading is a nanoTime difference from
 * it. Readings therefore start near 0, and only differences between readings carry meaning.
 */
package unnamed;

/**
 * Monotonic time in nanoseconds, counted from the moment this class was loaded.
 */
public final class MonotonicClock {
    private static final long zero = System.nanoTime();

    private MonotonicClock() {
    }

    public static long readNanos() {
        return System.nanoTime() - zero;
    }

    public static long read() {
        return readNanos();
    }

    /**
     * Nanoseconds passed since mark, a reading taken with read().
     */
    public static long elapsedSince(long mark) {
        return readNanos() - mark;
    }
}
