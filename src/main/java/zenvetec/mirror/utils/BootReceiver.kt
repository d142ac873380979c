/*
 * After the device boots, this re-posts the quick-launch notification if its preference is
 * enabled. Any other broadcast action does nothing.
 */
package zenvetec.mirror.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.QuickLaunchService

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            if (QuickLaunchService.getPreferences().isEnabled()) {
                QuickLaunchService.showEnabledNotification()
            }
        }
    }
}
