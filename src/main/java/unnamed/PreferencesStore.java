/*
 * Abstracts typed key-value settings: every getter takes a default, each type has a matching put,
 * and contains and remove work per key whatever its type, so a wrapper such as PrefixedPreferences
 * can stand in for another store.
 */
package unnamed;

/**
 * Typed key-value settings. The int and long accessors take the value (or default) before the
 * key; the others take the key first.
 */
public interface PreferencesStore {
    boolean contains(String key);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(int defaultValue, String key);

    long getLong(long defaultValue, String key);

    double getDouble(String key, double defaultValue);

    float getFloat(String key, float defaultValue);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putInt(int value, String key);

    void putLong(long value, String key);

    void putDouble(String key, double value);

    void putFloat(String key, float value);

    void remove(String key);
}
