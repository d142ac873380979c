/*
 * Boot-completed broadcast receiver that starts the battery notifier when the flashlight
 * notification setting is on; it ignores every other broadcast action.
 */
package zenvetec.mirror.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.g0;

import zenvetec.mirror.MirrorApplication;
import zenvetec.mirror.notification.BatteryNotifier;

public final class BootReceiver extends BroadcastReceiver {

    private static final String ACTION = "android.intent.action.BOOT_COMPLETED";

    @Override
    public void onReceive(Context context, Intent intent) {
        g0.h(context, "context");
        g0.h(intent, "intent");

        if (ACTION.equals(intent.getAction())) {
            // Reads the setting from the application's static AppSettings, which must already be
            // set when the broadcast arrives.
            AppSettings settings = MirrorApplication.appUtils;
            if (settings.isFlashlightNotificationEnabled()) {
                BatteryNotifier.start();
            }
        }
    }
}
