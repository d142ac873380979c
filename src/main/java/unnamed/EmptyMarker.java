/*
 * Stateless class whose only constructor ignores its DefaultConstructorMarker argument.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyMarker {
    public EmptyMarker(DefaultConstructorMarker configSource) {
    }
}
