/*
 * toString returns the label, so anything that renders values through toString shows it, and an
 * empty label renders as nothing.
 */
package unnamed;

/**
 * A label shown for a value; "" when the value has no name.
 */
public final class NamedValue {
    public final String label;

    public NamedValue(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
