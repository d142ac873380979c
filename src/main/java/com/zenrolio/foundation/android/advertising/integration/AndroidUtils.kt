package com.zenrolio.foundation.android.advertising.integration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AndroidUtils {

    /**
     * Opens the system settings page of this app, where a permanently denied permission can be
     * granted.
     */
    @JvmStatic
    fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
