/*
 * Reacts to flashlight changes from the battery side. Turning the flashlight on reads the current
 * battery broadcast once, builds a BatteryStatus snapshot and shows it through BatteryNotifier.
 * Turning it off calls BatteryNotifier.start instead.
 */
package zenvetec.mirror.notification;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.math.MathKt;
import zenvetec.mirror.utils.battery.BatteryState;
import zenvetec.mirror.utils.battery.BatteryStatus;
import zenvetec.mirror.utils.flashlight.FlashlightStateListener;

public final class FlashlightBatteryReporter implements FlashlightStateListener {

   @Override
   public void onStateChanged(boolean isEnabled) {
      BatteryStatus batteryStatus;
      if(isEnabled) {
         BatteryNotifier.flashlightOn = false;
         Context context = BatteryNotifier.getAppContext();
         Context appContext = context.getApplicationContext();
         IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
         // A null receiver makes Android return the current sticky battery intent without
         // registering a listener.
         Intent intent = appContext.registerReceiver(null, filter);
         if(intent != null) {
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            float batteryLevel;
            // With level 45 and scale 100 the fraction is 0.45, which is cached and later rounds
            // to 45 percent; if either extra is missing, the last cached fraction is reused.
            if(level != -1 && scale != -1) {
               batteryLevel = (float)level / (float)scale;
               BatteryState.level = batteryLevel;
            } else {
               batteryLevel = BatteryState.level;
            }

            int status = intent.getIntExtra("status", -1);
            // 2 is charging, 5 is full
            boolean isCharging = status == 2 || status == 5;
            batteryStatus = new BatteryStatus(
               MathKt.roundToInt(batteryLevel * (float)100),
               isCharging,
               intent.getIntExtra("plugged", -1),
               true);
         } else {
            // With no battery intent, the notification gets a zero level, not charging, plug type
            // 0 and a false final flag.
            batteryStatus = new BatteryStatus(0, false, 0, false);
         }

         BatteryNotifier.showNotification(batteryStatus);
      } else {
         BatteryNotifier.start();
      }

   }
}
