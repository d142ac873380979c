/*
 * Fills a lookup table from positions of the vz0$d constants to switch case labels 1 to 5; every
 * position not set below stays 0.
 */
package unnamed;

import ads_mobile_sdk.vz0$d;

/**
 * Maps enum ordinals to the case labels of a switch over that enum.
 */
public abstract class PlayerStateSwitchMap {
    /**
     * Example: a constant at position 4 reads label 2; one at position 0 reads 0, which matches no
     * listed case.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$vz0$d = new int[vz0$d.values().length];

    static {
        try {
            $SwitchMap$ads_mobile_sdk$vz0$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$vz0$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$vz0$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$vz0$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$vz0$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
