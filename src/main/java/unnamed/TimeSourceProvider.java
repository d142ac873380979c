/*
 * A one-method interface that returns the current monotonic mark.
 */
package unnamed;

/**
 * A source of monotonic time marks.
 */
public interface TimeSourceProvider {
    MonotonicTimeMark now();
}
