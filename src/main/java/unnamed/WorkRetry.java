/*
 * A marker outcome with no fields; only toString tells it apart.
 */
package unnamed;

/**
 * The outcome of a worker run that is to be retried later, with backoff.
 */
public final class WorkRetry {
    @Override
    public String toString() {
        return "Retry";
    }
}
