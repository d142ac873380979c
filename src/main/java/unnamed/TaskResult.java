/*
 * Looks at an untyped outcome to tell a FailureResult apart from a plain value.
 */
package unnamed;

/**
 * Helpers for a computation's outcome held as a plain Object: either the value itself or a
 * FailureResult.
 */
public final class TaskResult {
    /**
     * Read where the generated code touches the companion; it carries no information.
     */
    public static final int COMPANION = 0;

    private TaskResult() {
    }

    /**
     * The exception of a failed outcome, or null for a successful one.
     */
    public static Throwable exceptionOrNull(Object result) {
        // Any value that is not a FailureResult, null included, counts as success and gives null.
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
