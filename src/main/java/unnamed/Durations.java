/*
 * Treats a duration as a plain long count of nanoseconds, with helpers to convert a value in,
 * compare, subtract and convert to milliseconds.
 */
package unnamed;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * Durations as nanosecond counts, the unit MonotonicClock reads in.
 */
public final class Durations {

    private Durations() {
    }

    /**
     * e.g. (4, SECONDS) gives 4_000_000_000.
     */
    public static long toDuration(long value, DurationUnit unit) {
        // TimeUnit.toNanos saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
        return DurationUnitKt.toTimeUnit(unit).toNanos(value);
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }

    public static long minus(long first, long second) {
        return first - second;
    }

    public static long toMillis(long duration) {
        // Integer division truncates toward zero: 1_999_999 ns gives 1 ms.
        return duration / 1_000_000L;
    }
}
