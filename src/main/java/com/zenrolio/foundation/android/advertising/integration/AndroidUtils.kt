/*
 * Static helpers an Activity calls to leave the app: open this app's details screen in settings,
 * start an intent and get false instead of an exception, or get the app's own launch intent. Each
 * call needs a live Activity, which supplies both the package name and the startActivity that is
 * used.
 */
package com.zenrolio.foundation.android.advertising.integration

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import extensions.createLaunchIntent

object AndroidUtils {

    /**
     * Opens the system settings page of this app, where a permanently denied permission can be
     * granted.
     */
    @JvmStatic
    fun openAppSettings(activity: Activity) {
        // The "package" scheme together with this app's package name selects this app's details
        // page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    /**
     * Starts intent from activity; when no app handles it, nothing starts and false is returned
     * instead of a crash.
     */
    @JvmStatic
    fun startIntentSafely(activity: Activity, intent: Intent): Boolean {
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * The intent that opens this app as its launcher icon does (see createLaunchIntent).
     */
    @JvmStatic
    fun getLaunchIntent(activity: Activity): Intent = activity.createLaunchIntent()
}
