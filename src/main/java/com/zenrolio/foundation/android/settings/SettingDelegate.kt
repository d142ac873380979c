/*
 * Property delegate that writes each new value to one shared preference store under its key and
 * then calls the optional change callback. Subclasses supply the initial value. Only String,
 * Boolean, Int, Long, Double and Float values can be written.
 */
package com.zenrolio.foundation.android.settings

import com.zenrolio.foundation.android.platformmanagement.PreferenceStore
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal abstract class SettingDelegate<T>(
    private val settingKey: String,
    initialValue: T,
    private val onChange: ((T) -> Unit)? = null
) : ObservableProperty<T>(initialValue) {

    companion object {

        /**
         * One store shared by every delegate instance, whatever its subclass.
         */
        private val applicationSettings = PreferenceStore()
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // Any other type, null included, throws before onChange runs, yet the property already
        // holds the new value.
        when (newValue) {
            is String -> applicationSettings.setString(settingKey, newValue)
            is Boolean -> applicationSettings.setBoolean(settingKey, newValue)
            is Int -> applicationSettings.setInt(settingKey, newValue)
            is Long -> applicationSettings.setLong(settingKey, newValue)
            is Double -> applicationSettings.setDouble(settingKey, newValue)
            is Float -> applicationSettings.setFloat(settingKey, newValue)
            else -> throw IllegalStateException("Only primitive types can be stored by $Companion")
        }

        onChange?.invoke(newValue)
    }
}
