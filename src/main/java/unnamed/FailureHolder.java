/*
 * Holds a Throwable that must be non-null; the constructor passes it through
 * NullChecks.checkNotNull.
 */
package unnamed;

public final class FailureHolder {
    public final Throwable cause;

    static {
        new FailureHolder(new FallbackThrowable("Failure occurred while trying to finish a future.", 1));
    }

    public FailureHolder(Throwable th) {
        this.cause = NullChecks.checkNotNull(th);
    }
}
