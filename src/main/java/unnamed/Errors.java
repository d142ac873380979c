/*
 * Static helpers that always throw. A call marks a path that must not be reached, and despite the
 * void return type neither method ever returns normally.
 */
package unnamed;

/**
 * Throws the standard exceptions for failed checks.
 */
public final class Errors {

    private Errors() {
    }

    /**
     * Throws IllegalStateException with the message, e.g. "Required value was null.".
     */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Throws kotlin.NoWhenBranchMatchedException: a value matched none of the cases a switch over
     * an enum or sealed type expects.
     */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
