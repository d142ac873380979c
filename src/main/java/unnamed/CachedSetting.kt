package unnamed

class CachedSetting internal constructor(private val key: String, phone: RequestListener, private val defaultValue: Any?) : ApplicationSetting<Boolean>(key, phone) {

    override fun load(): Boolean {
        // The runtime type of defaultValue picks the storage getter and is also the fallback when
        // key is absent.
        when (defaultValue) {
            is String -> {
                return ApplicationSetting.storage().getString(key, defaultValue) as Boolean
            }
            is Boolean -> {
                return ApplicationSetting.storage().getBoolean(key, defaultValue)
            }
            is Int -> {
                return ApplicationSetting.storage().getInt(defaultValue, key) as Boolean
            }
            is Long -> {
                return ApplicationSetting.storage().getLong(defaultValue, key) as Boolean
            }
            is Double -> {
                return ApplicationSetting.storage().getDouble(key, defaultValue) as Boolean
            }
            is Float -> {
                return ApplicationSetting.storage().getFloat(key, defaultValue) as Boolean
            }
            else -> {
                // Any other type, including a null default, throws IllegalStateException.
                error("Only primitive types can be stored by CachedApplicationSetting")
            }
        }
    }

}
