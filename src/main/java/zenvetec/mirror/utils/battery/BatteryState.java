/*
 * Snapshot of battery level, charging flag, plug type and presence, used to classify charging
 * speed and to pick a charging icon. Both use a milliampere current kept in a static field that
 * every instance shares. The nested enum maps each speed to a display string resource.
 */
package zenvetec.mirror.utils.battery;

import android.os.BatteryManager;

import zenvetec.mirror.free.R;

public class BatteryState {
    /**
     * Written by BatteryHelper.fromContext. Because it is static, getSpeed, getIconResource and
     * getCurrent on any instance report the latest reading, not the one taken at construction.
     */
    static int current;
    private boolean present;
    private boolean charging;
    private int level;
    private int plugged;

    BatteryState(int level, boolean charging, int plugged, boolean present) {
        this.level = level;
        this.charging = charging;
        this.plugged = plugged;
        this.present = present;
    }

    public int getLevel() {
        return level;
    }

    public boolean isPresent() {
        return present;
    }

    /**
     * Thresholds are strict and in milliamperes: on AC, 1200 gives ULTRA_FAST, 800 gives FAST and
     * 700 gives NORMAL; on any other plug type, 500 gives NORMAL and 450 gives SLOW. A current of
     * exactly 0 gives NO_CONNECTION even while charging.
     */
    public ChargeSpeed getSpeed() {
        if (!charging || current == 0) {
            return ChargeSpeed.NO_CONNECTION;
        } else {
            if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                if (current > 1_000) {
                    return ChargeSpeed.ULTRA_FAST;
                } else if (current > 700) {
                    return ChargeSpeed.FAST;
                } else {
                    return ChargeSpeed.NORMAL;
                }
            } else {
                if (current > 450) {
                    return ChargeSpeed.NORMAL;
                } else {
                    return ChargeSpeed.SLOW;
                }
            }
        }
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Returns 0 when not charging. Otherwise it returns the fast icon only on AC above 1000 mA,
     * the same cut as ULTRA_FAST, and the plain charge icon in every other case.
     */
    public int getIconResource() {
        if (!charging) {
            return 0;
        }
        return plugged == BatteryManager.BATTERY_PLUGGED_AC ?
                current > 1_000 ? R.drawable.ic_charge_fast :
                        R.drawable.ic_charge :
                R.drawable.ic_charge;
    }

    /**
     * The shared current is left out, so states that differ only in current compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BatteryState)) {
            return false;
        }
        BatteryState other = (BatteryState) o;
        return level == other.level &&
                charging == other.charging &&
                plugged == other.plugged &&
                present == other.present;
    }

    public enum ChargeSpeed {
        NO_CONNECTION(R.string.empty),
        SLOW(R.string.slow_charger),
        NORMAL(R.string.charging),
        FAST(R.string.fast_charger),
        ULTRA_FAST(R.string.ultra_fast_charger);

        private int textResource;

        ChargeSpeed(int textResource) {
            this.textResource = textResource;
        }

        public int getTextResource() {
            return textResource;
        }
    }
}
