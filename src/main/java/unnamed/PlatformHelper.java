/*
 * Holds one PlatformStrategy: the one passed in or, when that is null, Api28Strategy on API level
 * 28 and above and LegacyStrategy below.
 */
package unnamed;

import android.os.Build;

public class PlatformHelper {

    public final PlatformStrategy strategy;

    public PlatformHelper(PlatformStrategy strategy) {
        super();

        if (strategy == null) {
            strategy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new Api28Strategy() : new LegacyStrategy();
        }

        this.strategy = strategy;
    }
}
