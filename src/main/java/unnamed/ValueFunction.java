/*
 * Untyped: callers cast both the argument and the returned Object themselves.
 */
package unnamed;

/**
 * Maps a value to a result.
 */
public interface ValueFunction {
    Object apply(Object value);
}
