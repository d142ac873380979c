package unnamed;

/**
 * Holds no state; nothing from configSource is kept.
 */
public final class ConfigWrapper {
    public ConfigWrapper(ConfigSource configSource) {
    }
}
