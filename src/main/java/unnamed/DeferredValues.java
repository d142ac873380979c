/*
 * Holds two marker symbols and a helper that builds a MutableStateFlow that may start empty.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class DeferredValues {
    /**
     * Distinct sentinel objects, compared by identity.
     */
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");

    public static final MutableStateFlow wrapNullable(Object update) {
        // null is swapped for the library's NULL surrogate, so the flow never stores a Java null
        // as its value.
        if (update == null) {
            update = NullSurrogateKt.NULL;
        }
        return StateFlowKt.MutableStateFlow(update);
    }
}
