/*
 * Keeps a "was requested" flag per permission in private shared preferences, keyed by the
 * permission string. setPermissionFlag writes the flag when a request is made. isPermanentlyDenied
 * combines it with the live grant and the rationale flag, which alone cannot tell a first request
 * from a lasting refusal.
 */
package zenvetec.mirror.utils.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import unnamed.BaseApplication

/**
 * Remembers which permissions the user has been asked for, so a later refusal without a
 * rationale can be told apart from a first request.
 */
object PermissionHelper {

    private const val PREFS_NAME = "permission_flags"

    private fun prefs() =
        BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Marks [permission] as requested (true) or clears the mark.
     */
    fun setPermissionFlag(permission: String, value: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a check
        // made right after already sees the flag.
        prefs().edit().putBoolean(permission, value).apply()
    }

    /**
     * True when [permission] was requested before, is still not granted, and the system no longer
     * shows a rationale: a new request would be refused at once, so only the app settings help.
     */
    fun isPermanentlyDenied(activity: Activity, permission: String): Boolean {
        val requested = prefs().getBoolean(permission, false)
        val granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        return requested && !granted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
}
