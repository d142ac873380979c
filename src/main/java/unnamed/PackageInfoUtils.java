/*
 * Gives the same lookup as PackageInfoHelper, plus the package name on its own. getAppId reads
 * nothing from the package manager and cannot fail.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public final class PackageInfoUtils {
    private PackageInfoUtils() {
    }

    /**
     * This app's package info (version name and code, ...). The app always finds itself, so a
     * missing package is an error.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for no optional data, so arrays such as activities and signatures are
            // left unfilled.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The application id, e.g. "zenvetec.mirror.free".
     */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }
}
