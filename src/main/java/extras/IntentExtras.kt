/*
 * One static helper picks the typed or the untyped getter by API level; both branches return null
 * for a missing extra or one of another type.
 */
package extras

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/**
 * Typed reads of intent extras that work on every API level: API 33 and later check the type in
 * the platform, older releases cast what the untyped getter returns.
 */
object IntentExtras {
    /**
     * The extra under name as a clazz instance, or null when it is missing or of another type.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelableExtra(intent: Intent, name: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(name, clazz)
        } else {
            @Suppress("DEPRECATION")
            val value: Parcelable? = intent.getParcelableExtra(name)
            // isInstance is false for null, so a missing extra returns null without reaching the
            // cast.
            if (clazz.isInstance(value)) clazz.cast(value) else null
        }
}
