/*
 * Builds one map-entry schema at class load, with string keys and message values defaulting to
 * ValueMessage's default instance.
 */
package unnamed;

public abstract class Schemas {
    public static final MapEntrySchema schema;
    static {
        StringWireType string = WireType.STRING;
        MessageWireType message = WireType.MESSAGE;
        ValueMessage defaultValue = ValueMessage.defaultInstance();
        MapEntrySchema newSchema = new MapEntrySchema(string, message, defaultValue);
        schema = newSchema;
    }
}
