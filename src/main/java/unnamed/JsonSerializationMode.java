/*
 * Enumerates three JSON serialization settings: NONE, ALL_JSON_OBJECTS and POLYMORPHIC.
 */
package unnamed;

public enum JsonSerializationMode {
	NONE,
	ALL_JSON_OBJECTS,
	POLYMORPHIC;
}
