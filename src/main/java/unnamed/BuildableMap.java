/*
 * Map type, also a MapMarker, whose build() yields some finished object.
 */
package unnamed;

import java.util.Map;

public interface BuildableMap extends Map, MapMarker {
	Object build();
}
