/*
 * Mutable StateItem holding a label, an enabled flag and a timestamp, all public and set without
 * checks.
 */
package unnamed;

public final class StateRecord implements StateItem {
    public String label;

    public boolean isEnabled;

    public long timestamp;
}
