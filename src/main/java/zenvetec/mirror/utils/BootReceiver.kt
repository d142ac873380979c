package zenvetec.mirror.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.charge.ChargeNotifier
import app.diagnostics.BaseApplication

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Other broadcasts are ignored. After boot, the notification is shown again only if the
        // app reports itself enabled.
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            if (BaseApplication.getInstance().isEnabled()) {
                ChargeNotifier.showEnabledNotification()
            }
        }
    }
}
