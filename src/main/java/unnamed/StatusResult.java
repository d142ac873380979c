/*
 * Immutable value pairing an enabled flag with a message string.
 */
package unnamed;

public final class StatusResult {
    public final boolean enabled;
    public final String message;

    public StatusResult(boolean enabled, String message) {
        this.enabled = enabled;
        this.message = message;
    }
}
