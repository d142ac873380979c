/*
 * Delegated property base that writes each assigned value to one preference store under its
 * setting key and then calls an optional change listener.
 */
package app.settings3

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import com.zenrolio.foundation.android.platformmanagement.PreferenceStore

abstract class PreferenceProperty(
    val settingKey: String,
    initialValue: Any?,
    val onChanged: ((Any?) -> Unit)? = null
) : ObservableProperty<Any?>(initialValue) {

    companion object {
        /**
         * One store shared by all instances of every subclass.
         */
        private val settings: PreferenceStore = PreferenceStore()
    }

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // The runtime type of the new value picks the typed setter. A null or any other type
        // throws IllegalStateException after the in-memory value has already changed, and the
        // listener is then skipped.
        when (newValue) {
            is String -> settings.setString(settingKey, newValue)
            is Boolean -> settings.setBoolean(settingKey, newValue)
            is Int -> settings.setInt(settingKey, newValue)
            is Long -> settings.setLong(settingKey, newValue)
            is Double -> settings.setDouble(settingKey, newValue)
            is Float -> settings.setFloat(settingKey, newValue)
            else -> error("Only primitive types can be stored by $Companion")
        }
        onChanged?.invoke(newValue)
    }
}
