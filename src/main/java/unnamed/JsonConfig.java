/*
 * Holds one shared, default-constructed JsonFormat as a static constant.
 */
package unnamed;

public abstract class JsonConfig {
    public static final JsonFormat DEFAULT_JSON = new JsonFormat();
}
