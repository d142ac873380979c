/*
 * Abstract base whose constructor takes a marker argument and ignores it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConfigurableBase {
    public ConfigurableBase(DefaultConstructorMarker config) {
    }
}
