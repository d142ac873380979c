/*
 * It only holds a reading and does no arithmetic or comparison itself.
 */
package unnamed;

/**
 * A point on the MonotonicClock, in nanoseconds.
 */
public final class MonotonicTimeMark {
    public final long nanos;

    public MonotonicTimeMark(long nanos) {
        this.nanos = nanos;
    }
}
