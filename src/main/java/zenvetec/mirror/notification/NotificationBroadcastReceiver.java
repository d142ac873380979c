/*
 * Turns flashlight broadcast intents into listener callbacks and an analytics event. onReceive
 * matches the action against an enable string and a disable string. It notifies
 * ListenerRegistry.dispatcher first and then logs the new state through trackFlashlightToggle.
 */
package zenvetec.mirror.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsParam;
import unnamed.EventParamsBuilder;
import unnamed.ListenerRegistry;
import unnamed.LogSink;

public final class NotificationBroadcastReceiver extends BroadcastReceiver {
  /**
   * Builds a one-entry parameter list that holds the new state under "Enabled", then logs it as a
   * NotificationFlashlightButtonClick event through LogSink.INSTANCE.
   */
  public static void trackFlashlightToggle(boolean enabled) {
    EventParamsBuilder eventParams = new EventParamsBuilder();
    AnalyticsParam.Companion.getClass();
    AnalyticsParam param = AnalyticsParam.FACTORY.of("Enabled", enabled);
    List params = eventParams.params;
    params.add(param);
    AnalyticsEvent event = new AnalyticsEvent("NotificationFlashlightButtonClick", params);
    LogSink.INSTANCE.logEvent(event);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // A null action, or any action other than the two handled ones, is ignored without notifying
    // or logging.
    if (action != null) {
      switch (action) {
        case "com.zenrolio.flashlight.enable":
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
    public Companion(DefaultConstructorMarker marker) {}
  }
}
