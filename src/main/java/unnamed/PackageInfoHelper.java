/*
 * Looks up the running app's own PackageInfo with flags 0, so only the basic fields are filled.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package information of the running app.
 */
public final class PackageInfoHelper {

    private PackageInfoHelper() {
    }

    /**
     * The app's own package is always installed, so the lookup cannot miss; a failure would mean
     * a broken package manager and is rethrown.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception becomes an unchecked one and is kept as the cause, so the
            // original stack trace survives.
            throw new IllegalStateException(e);
        }
    }
}
