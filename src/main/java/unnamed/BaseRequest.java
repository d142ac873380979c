/*
 * Backs one preference-stored setting with an in-memory copy, so only the first read reaches the
 * store. Subclasses supply load() for their type. storage() and the shared companion give every
 * setting the same store. The loaded flag, not a null check, marks the cache as filled, so a null
 * from load() is cached too.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A setting kept under key in the app's preferences store and used as a property delegate. The
 * first read asks load() for the stored value (or the default) and caches it; a write stores the
 * value, replaces the cached one and then hands it to the change listener, if there is one.
 */
public abstract class BaseRequest<T> implements ReadWriteProperty<Object, T> {
    public static final CachedSettingCompanion CachedSettingCompanion = new CachedSettingCompanion();

    private final String key;
    private final Function1<? super T, Unit> onChange;
    private boolean loaded;
    private T cached;

    public BaseRequest(String key, Function1<? super T, Unit> onChange) {
        this.key = key;
        this.onChange = onChange;
    }

    /**
     * The store every setting reads and writes: the application's shared preferences store.
     */
    public static PreferencesStore storage() {
        return BaseApplication.getComponent();
    }

    public abstract T load();

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        // Once loaded is set, reads return cached without asking the store, even if the stored
        // value was changed by other code.
        if (!loaded) {
            cached = load();
            loaded = true;
        }
        return cached;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        PreferencesStore store = storage();
        // The value's runtime type picks the store's setter, as load() picks the getter.
        if (value instanceof String) {
            store.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            store.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            store.putInt((Integer) value, key);
        } else if (value instanceof Long) {
            store.putLong((Long) value, key);
        } else if (value instanceof Double) {
            store.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            store.putFloat(key, (Float) value);
        } else {
            // A value of any other type, including null, reaches this throw before the cache or
            // listener are touched, so a failed write leaves the old value in place.
            throw new IllegalStateException("Only primitive types can be stored by CachedApplicationSetting");
        }
        // The cache changes only after a store setter ran. Setting loaded means a write before any
        // read skips load() altogether.
        cached = value;
        loaded = true;
        // The listener runs after the cache is updated, so reading the property inside it gives
        // the new value.
        if (onChange != null) {
            onChange.invoke(value);
        }
    }
}
