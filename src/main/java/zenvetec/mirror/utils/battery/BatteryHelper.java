/*
 * Turns battery broadcast data into BatteryState snapshots. fromContext reads the sticky
 * battery-changed intent and the instantaneous current, stores that current in BatteryState's
 * shared static field, and then passes the intent to fromIntent. fromIntent turns level and scale
 * into a whole percentage and works out the charging flag and the plug type.
 */
package zenvetec.mirror.utils.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryHelper {
    /**
     * Holds the last level fraction that was computed, not the scale. It is reused when an intent
     * lacks level or scale, and it stays 1 until a complete reading arrives.
     */
    private static float lastScale = 1;

    public static BatteryState fromIntent(Intent intent) {
        if (intent == null) {
            // With no intent, the result reports no battery, at level 0.
            return new BatteryState(0, false, 0, false);
        } else {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            float percentage;
            if (level == -1 || scale == -1) {
                percentage = lastScale;
            } else {
                percentage = level / (float) scale;
                lastScale = percentage;
            }
            int charging = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = charging == BatteryManager.BATTERY_STATUS_CHARGING ||
                    charging == BatteryManager.BATTERY_STATUS_FULL;

            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // Example: level 45 and scale 100 give 0.45, which rounds to 45; if level or scale is
            // missing before any complete reading, the stored 1 gives 100.
            return new BatteryState(Math.round(percentage * 100), isCharging, chargePlug, true);
        }
    }


    /**
     * A null receiver for the sticky battery broadcast returns its last intent, possibly null,
     * without subscribing. The charging current, which the intent lacks, is read here too.
     */
    public static BatteryState fromContext(Context context) {
        Intent batteryIntent = context.getApplicationContext().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The property is in microamperes; BatteryState compares milliamperes.
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Integer division truncates, so a reading of 999 microamperes becomes 0, and getSpeed
        // treats 0 as no connection.
        BatteryState.current = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) / 1000;
        return fromIntent(batteryIntent);
    }
}
