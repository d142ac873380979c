/*
 * Answers whether the running application holds the INTERNET permission, checked through
 * ContextCompat against the application instance, so no activity is needed.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission checks against the running application.
 */
public final class PermissionChecks {

    private PermissionChecks() {
    }

    /**
     * True when the application holds android.permission.INTERNET.
     */
    public static boolean hasInternetPermission() {
        return ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.INTERNET)
                == PackageManager.PERMISSION_GRANTED;
    }
}
