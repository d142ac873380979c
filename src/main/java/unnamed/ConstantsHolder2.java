/*
 * Holds one static Companion instance whose constructor ignores its marker argument and keeps no
 * state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstantsHolder2 {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(final DefaultConstructorMarker configSource) {
        }
    }
}
