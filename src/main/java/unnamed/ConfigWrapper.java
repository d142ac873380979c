/*
 * Empty holder whose constructor ignores its marker argument and keeps no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigWrapper {
    public ConfigWrapper(DefaultConstructorMarker configSource) {
    }
}
