/*
 * Decides which storage permission the app must ask for on this device and whether a given
 * permission is already held. storagePermission is computed once from the SDK level when the class
 * loads, and isGranted treats its null as satisfied, so callers on Android 10 and later can pass
 * it without checking the version themselves.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks against the running application.
 */
public final class Permissions {
    /**
     * The permission needed to write pictures into the shared Pictures folder.
     */
    public static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * What saving and showing the app's pictures asks for: STORAGE up to Android 9 (the manifest
     * declares it up to SDK 28). From Android 10 on the app writes and reads its own pictures
     * through MediaStore without a permission, and this is null.
     */
    public static final String storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? null : STORAGE;

    /**
     * The application the checks run against; read when this class is first used, which is after
     * the application was created.
     */
    public static final BaseApplication application = BaseApplication.getInstance();

    private Permissions() {
    }

    /**
     * True when the application holds the permission, e.g. "android.permission.CAMERA"; null
     * (none needed) counts as held.
     */
    public static boolean isGranted(String permission) {
        // The null test runs first, so no system check is made when nothing is needed.
        return permission == null || ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
