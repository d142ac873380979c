/*
 * Holds one shared JsonConfig, an anonymous subclass with no overrides.
 */
package unnamed;

public abstract class JsonHolder {
    public static final JsonConfig INSTANCE = new JsonConfig() { };
}
