/*
 * Reads a property's value given its owner object and KProperty.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface PropertyValueGetter {
   Object getValue(Object thisRef, KProperty<?> property);
}
