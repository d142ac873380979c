/*
 * Holds one shared coroutines Symbol named NO_ELEMENT, a sentinel that is distinct from any real
 * element.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class EmptyMarkers {
    public static final Symbol noElement = new Symbol("NO_ELEMENT");
}
