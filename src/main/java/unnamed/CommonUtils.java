package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CommonUtils {

    /**
     * The installed app's versionName, as the package manager reports it.
     */
    public static String getVersionName() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed while its code runs.
            throw new IllegalStateException(e);
        }
    }
}
