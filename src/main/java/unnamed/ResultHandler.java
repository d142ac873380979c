/*
 * Takes an input plus a continuation and returns an Object result.
 */
package unnamed;

public interface ResultHandler {
    Object handle(Object input, SuspendContinuation continuation);
}
