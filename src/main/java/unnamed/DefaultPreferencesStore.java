/*
 * Implements PreferencesStore on one SharedPreferences file that it opens lazily from the
 * BaseApplication instance. Reads go straight to that file. Every write opens its own editor and
 * calls apply, so each put or remove is committed on its own and written to disk in the
 * background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PreferencesStore over the application's default shared preferences (the package name plus
 * "_preferences"), opened on first use. Doubles are kept as the bits of a long.
 */
public final class DefaultPreferencesStore implements PreferencesStore {
    private SharedPreferences preferences;

    /**
     * The first call reads BaseApplication.getInstance(), so it must not run before that instance
     * exists; later calls reuse the field.
     */
    private SharedPreferences preferences() {
        if (preferences == null) {
            Context context = BaseApplication.getInstance();
            preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    @Override
    public boolean contains(String key) {
        return preferences().contains(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    /**
     * Unlike getString and getBoolean, the default comes before the key here, as it does in
     * getLong, putInt and putLong; this matches the PreferencesStore signatures.
     */
    @Override
    public int getInt(int defaultValue, String key) {
        return preferences().getInt(key, defaultValue);
    }

    @Override
    public long getLong(long defaultValue, String key) {
        return preferences().getLong(key, defaultValue);
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        // The contains check is needed because a missing key would otherwise read as the long 0
        // and decode as 0.0 instead of the default.
        if (!preferences().contains(key)) {
            return defaultValue;
        }
        // Decodes the raw bits written by putDouble. For example, 1.5 is stored as the long
        // 0x3FF8000000000000 and read back exactly.
        return Double.longBitsToDouble(preferences().getLong(key, 0L));
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences().getFloat(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    @Override
    public void putInt(int value, String key) {
        preferences().edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(long value, String key) {
        preferences().edit().putLong(key, value).apply();
    }

    @Override
    public void putDouble(String key, double value) {
        // Raw bits keep the exact value, including the sign of zero. A float or int stored under
        // the same key would make getDouble's getLong throw ClassCastException.
        preferences().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    @Override
    public void putFloat(String key, float value) {
        preferences().edit().putFloat(key, value).apply();
    }

    @Override
    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
