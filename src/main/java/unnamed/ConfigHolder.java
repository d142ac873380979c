/*
 * Wraps a Config whose only data is a name that may be null. Both fields are final and neither
 * class has a setter.
 */
package unnamed;

/**
 * Holds a named configuration; its label is built lazily from the name (SwitchCallable kind 1).
 */
public class ConfigHolder {
    public final Config config;

    public ConfigHolder(Config config) {
        this.config = config;
    }

    public static final class Config {
        /**
         * The configuration's name; may be null.
         */
        public final String name;

        public Config(String name) {
            this.name = name;
        }
    }
}
