/*
 * Receives the broadcasts sent by the notification's actions. The enable and disable actions each
 * log an analytics event and then switch the flashlight through its shared controller. The delete
 * action saves the notification as disabled and then cancels it.
 */
package zenvetec.mirror;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zenvetec.mirror.utils.FlashlightController;
import zenvetec.mirror.utils.FlashlightNotification;
import zenvetec.mirror.utils.MirrorAnalyticsEvents;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // An action that matches none of the three cases is ignored.
        switch (intent.getAction()) {
            case "com.zenrolio.flashlight.enable":
                MirrorApplication.getAnalytics().logEvent(MirrorAnalyticsEvents.FLASHLIGHT_ON);
                FlashlightController.getInstance().enable(context);
                break;
            case "com.zenrolio.flashlight.disable":
                MirrorApplication.getAnalytics().logEvent(MirrorAnalyticsEvents.FLASHLIGHT_OFF);
                FlashlightController.getInstance().disable(context);
                break;
            case "com.zenrolio.mirror.delete":
                // Saves the preference as off before cancelling, so the setting matches the
                // notification once it is removed.
                MirrorApplication.getSettings().setFlashlightNotificationEnabled(false);
                FlashlightNotification.getInstance().cancel(context);
                break;
        }
    }
}
