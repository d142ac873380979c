package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Adds nothing to LiveData. The no-argument form leaves the initial value to LiveData.
 */
public class ValueWrapper extends LiveData {
    public ValueWrapper() {
    }

    public ValueWrapper(Object value) {
        super(value);
    }
}
