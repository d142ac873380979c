/*
 * Reads a stored setting under its key and returns it as a Boolean. The storage getter is chosen
 * by the runtime type of the given default value.
 */
package unnamed

class CachedSettingValue(
    private val key: String,
    defaultValue: Function1<Boolean, Unit>?,
    private val value: Any,
) : BaseRequest<Boolean>(key, defaultValue) {

    override fun load(): Boolean {
        return when (value) {
            is String -> BaseRequest.storage().getString(key, value) as Boolean
            is Boolean -> BaseRequest.storage().getBoolean(key, value)
            is Int -> BaseRequest.storage().getInt(value, key) as Boolean
            is Long -> BaseRequest.storage().getLong(value, key) as Boolean
            is Double -> BaseRequest.storage().getDouble(key, value) as Boolean
            is Float -> BaseRequest.storage().getFloat(key, value) as Boolean
            else -> error("Only primitive types can be stored by CachedApplicationSetting")
        }
    }
}
