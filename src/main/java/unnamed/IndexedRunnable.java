/*
 * run ignores kind and always throws UnsupportedOperationException naming it, so creating one
 * succeeds while running one fails.
 */
package unnamed;

/**
 * An action without state, chosen by kind. Kind 4 is what TaggedTask.cancelPending runs on the
 * executor after clearing the main handler; nothing in the app calls cancelPending, and its
 * callers do not say what that action is, so no kind has a body yet and running one throws.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;

    public IndexedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("IndexedRunnable kind " + kind + " has no known action");
    }
}
