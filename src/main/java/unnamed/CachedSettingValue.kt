package unnamed

class CachedSettingValue(
    private val key: String,
    defaultValue: Function1<Any?, Any?>,
    private val value: Any,
) : CachedSetting<Unit, Boolean>(key, defaultValue) {

    /**
     * The stored default's runtime type picks the settings getter; non-primitive defaults throw
     * IllegalStateException.
     */
    override fun read(): Boolean {
        return when (value) {
            is String -> CachedSetting.Companion.settings().getString(key, value) as Boolean
            is Boolean -> CachedSetting.Companion.settings().getBoolean(key, value)
            is Int -> CachedSetting.Companion.settings().getInt(value, key) as Boolean
            is Long -> CachedSetting.Companion.settings().getLong(value, key) as Boolean
            is Double -> CachedSetting.Companion.settings().getDouble(key, value) as Boolean
            is Float -> CachedSetting.Companion.settings().getFloat(key, value) as Boolean
            else -> error("Only primitive types can be stored by CachedApplicationSetting")
        }
    }
}
