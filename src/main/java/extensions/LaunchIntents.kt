package extensions

import android.content.Context
import android.content.Intent

/**
 * The intent that opens this app as its launcher icon does: the package's MAIN/LAUNCHER activity
 * in a new task. When the package manager finds none, the same MAIN/LAUNCHER request limited to
 * this package is returned, so the system resolves it when the intent is started.
 */
fun Context.createLaunchIntent(): Intent =
    packageManager.getLaunchIntentForPackage(packageName)
        ?: Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
