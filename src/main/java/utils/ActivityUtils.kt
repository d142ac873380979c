/*
 * Fetches the app's own PackageInfo through the application instance on every call, without
 * caching, and compares its install and update timestamps.
 */
package utils

import unnamed.BaseApplication

object ActivityUtils {

    /**
     * True while the installed app has never been updated: its first install time equals its
     * last update time. A user who had an earlier version counts as not new.
     */
    @JvmStatic
    fun isNewUser(): Boolean {
        val context = BaseApplication.getInstance()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return info.firstInstallTime == info.lastUpdateTime
    }
}
