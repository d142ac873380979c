package unnamed;

/**
 * Adds nothing to LiveValue. The no-argument form leaves the initial value to LiveValue.
 */
public class ValueWrapper extends LiveValue {
    public ValueWrapper() {
    }

    public ValueWrapper(Object value) {
        super(value);
    }
}
