/*
 * Gives a boot-relative timestamp for measuring durations, read from SystemClock.elapsedRealtime.
 */
package unnamed;

import android.os.SystemClock;

public final class PlatformUtils {

    /**
     * Milliseconds since boot, including deep sleep. The clock is monotonic, so differences between
     * two readings are elapsed times even if the wall clock is changed in between.
     */
    public static long currentTime() {
        return SystemClock.elapsedRealtime();
    }
}
