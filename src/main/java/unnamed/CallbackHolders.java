/*
 * Static helper that rejects a null entry at the point it is read, not at some later use.
 */
package unnamed;

import java.util.Objects;

/**
 * Entries of the lifecycle-callback list of a fragment manager's dispatcher (MultiTypeListener
 * kind 2).
 */
public final class CallbackHolders {

    private CallbackHolders() {
    }

    /**
     * Returns the entry; a null entry throws NullPointerException.
     */
    public static Object requireHolder(Object entry) {
        // Objects.requireNonNull returns the same entry unchanged when it is not null.
        return Objects.requireNonNull(entry);
    }
}
