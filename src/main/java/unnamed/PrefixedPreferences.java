/*
 * Wraps another PreferencesStore and rewrites every key by putting prefix in front before
 * delegating, so all reads, writes, contains checks and removals of this view land in a separate
 * key range of the same backing store. Values and defaults pass through untouched; only keys
 * change. Two views with the same prefix see the same settings.
 */
package unnamed;

/**
 * A view of another preferences store in which every key gets prefix in front, so settings of one
 * scope (e.g. "v3-") do not mix with the unprefixed ones.
 */
public final class PrefixedPreferences implements PreferencesStore {
    public final PreferencesStore store;
    public final String prefix;

    public PrefixedPreferences(PreferencesStore store, String prefix) {
        this.store = store;
        this.prefix = prefix;
    }

    /**
     * Plain concatenation with no separator added: prefix "v3-" and key "theme" give "v3-theme",
     * so the prefix itself must end in whatever separator is wanted.
     */
    private String key(String key) {
        return prefix + key;
    }

    @Override
    public boolean contains(String key) {
        return store.contains(key(key));
    }

    @Override
    public String getString(String key, String defaultValue) {
        return store.getString(key(key), defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key(key), defaultValue);
    }

    @Override
    public int getInt(int defaultValue, String key) {
        // The backing store's argument order is kept, default before key.
        return store.getInt(defaultValue, key(key));
    }

    @Override
    public long getLong(long defaultValue, String key) {
        return store.getLong(defaultValue, key(key));
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        return store.getDouble(key(key), defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return store.getFloat(key(key), defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        store.putString(key(key), value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        store.putBoolean(key(key), value);
    }

    @Override
    public void putInt(int value, String key) {
        store.putInt(value, key(key));
    }

    @Override
    public void putLong(long value, String key) {
        store.putLong(value, key(key));
    }

    @Override
    public void putDouble(String key, double value) {
        store.putDouble(key(key), value);
    }

    @Override
    public void putFloat(String key, float value) {
        store.putFloat(key(key), value);
    }

    @Override
    public void remove(String key) {
        // Removes only the prefixed key; an unprefixed key with the same name stays.
        store.remove(key(key));
    }
}
