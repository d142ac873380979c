/*
 * A serializable wrapper that carries a thrown exception as a value; toString gives Failure( plus
 * the exception's text plus ).
 */
package unnamed;

import java.io.Serializable;

/**
 * The value of a computation that failed: it holds the exception in place of the result.
 */
public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}
