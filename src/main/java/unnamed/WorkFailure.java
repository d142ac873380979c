/*
 * A marker outcome with no fields; only toString tells it apart.
 */
package unnamed;

/**
 * The outcome of a worker run that failed and is not to be retried.
 */
public final class WorkFailure {
    @Override
    public String toString() {
        return "Failure";
    }
}
