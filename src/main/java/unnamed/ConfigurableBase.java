package unnamed;

/**
 * The config argument is ignored; subclasses receive nothing from it.
 */
public abstract class ConfigurableBase {
    public ConfigurableBase(ConfigSource config) {
    }
}
