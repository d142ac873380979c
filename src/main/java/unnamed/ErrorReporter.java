/*
 * A one-method sink that receives a failure which was caught and tolerated.
 */
package unnamed;

/**
 * Where a failure that was caught and tolerated is reported.
 */
public interface ErrorReporter {
    void report(Throwable error);
}
