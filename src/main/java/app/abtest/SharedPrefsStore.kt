/*
 * Each write opens its own editor and commits with apply, which updates the in-memory values at
 * once and writes the file in the background. The underlying preferences are public, so other code
 * can read and edit the same keys directly.
 */
package app.abtest

import android.content.Context
import android.content.SharedPreferences

/**
 * An A/B test's own preferences file: the private SharedPreferences named [name].
 */
class SharedPrefsStore(context: Context, name: String) {

    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** An absent key reads as false. */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** An absent key reads as null. */
    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
