package unnamed

class CachedBooleanSetting(
    val key: String,
    observer: SettingObserver?,
    val defaultValue: Any?,
) : CachedSetting<Boolean>(key, observer) {

    override val value: Boolean?
        get() {
            // The runtime type of defaultValue picks the storage getter. A null default, or any
            // type not listed, throws IllegalStateException on every read.
            return when (defaultValue) {
                is String -> CachedSetting.getStorage().getString(key, defaultValue) as Boolean
                is Boolean -> CachedSetting.getStorage().getBoolean(key, defaultValue)
                is Int -> CachedSetting.getStorage().getInt(defaultValue, key) as Boolean
                is Long -> CachedSetting.getStorage().getLong(defaultValue, key) as Boolean
                is Double -> CachedSetting.getStorage().getDouble(key, defaultValue) as Boolean
                is Float -> CachedSetting.getStorage().getFloat(key, defaultValue) as Boolean
                else -> throw IllegalStateException("Only primitive types can be stored by CachedApplicationSetting")
            }
        }
}
