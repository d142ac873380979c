/*
 * Reads a boolean setting from BaseRequest storage under its key, choosing the storage getter by
 * the runtime type of the default value.
 */
package unnamed

class CachedBooleanSetting(
    val key: String,
    observer: Function1<Boolean, Unit>?,
    val defaultValue: Any?,
) : BaseRequest<Boolean>(key, observer) {

    override fun load(): Boolean
        {
            // Only String, Boolean, Int, Long, Double and Float defaults are handled; a null or
            // any other default throws IllegalStateException.
            return when (defaultValue) {
                is String -> BaseRequest.storage().getString(key, defaultValue) as Boolean
                is Boolean -> BaseRequest.storage().getBoolean(key, defaultValue)
                is Int -> BaseRequest.storage().getInt(defaultValue, key) as Boolean
                is Long -> BaseRequest.storage().getLong(defaultValue, key) as Boolean
                is Double -> BaseRequest.storage().getDouble(key, defaultValue) as Boolean
                is Float -> BaseRequest.storage().getFloat(key, defaultValue) as Boolean
                else -> throw IllegalStateException("Only primitive types can be stored by CachedApplicationSetting")
            }
        }
}
