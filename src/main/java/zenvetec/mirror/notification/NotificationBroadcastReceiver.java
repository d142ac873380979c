package zenvetec.mirror.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import unnamed.AnalyticsEvent2;
import unnamed.AnalyticsLogger;
import unnamed.AnalyticsParam;
import unnamed.ConfigSource;
import unnamed.EventParams;
import unnamed.ListenerRegistry;

public final class NotificationBroadcastReceiver extends BroadcastReceiver {
  /**
   * Logs one "NotificationFlashlightButtonClick" event with a single boolean "Enabled" parameter:
   * true for the enable action, false for disable.
   */
  public static void trackFlashlightToggle(boolean enabled) {
    EventParams eventParams = new EventParams();
    AnalyticsParam.INSTANCE.getClass();
    AnalyticsParam param = AnalyticsParam.Factory.createBoolean("Enabled", enabled);
    ArrayList params = eventParams.params;
    params.add(param);
    AnalyticsEvent2 event = new AnalyticsEvent2("NotificationFlashlightButtonClick", params);
    AnalyticsLogger.instance.logEvent(event);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // Intents with no action, or with any action other than the two below, do nothing.
    if (action != null) {
      switch (action) {
        case "com.zenrolio.flashlight.enable":
          // Listeners are notified before the click is logged, for both actions.
          ListenerRegistry.dispatcher.notifyEnabled();
          NotificationBroadcastReceiver.trackFlashlightToggle(true);
          break;
        case "com.zenrolio.flashlight.disable":
          ListenerRegistry.dispatcher.notifyDisabled();
          NotificationBroadcastReceiver.trackFlashlightToggle(false);
          break;
      }
    }
  }

  static {
    new Companion(null);
  }

  public static final class Companion {
    public Companion(ConfigSource marker) {}
  }
}
