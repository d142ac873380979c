/*
 * Fills a table indexed by vz0$d ordinal with case numbers 1 to 5, putting them in slots 3, 4, 2,
 * 5 and 6 in that order. Every other slot stays 0. The array length follows the enum's value
 * count, and each store is wrapped so that a NoSuchFieldError leaves only that slot unset.
 */
package unnamed;

import ads_mobile_sdk.vz0$d;

public abstract class AdTypeOrdinalMap {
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
