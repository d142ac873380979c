/*
 * Wraps a single element in a fixed-size list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StateFlows {
    /**
     * An immutable list holding just this element.
     */
    public static <T> List<T> listOf(T element) {
        // The list rejects add and remove, and a null element is allowed.
        return Collections.singletonList(element);
    }
}
