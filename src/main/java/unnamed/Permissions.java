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
     * The application the checks run against; read when this class is first used, which is after
     * the application was created.
     */
    public static final BaseApplication application = BaseApplication.getInstance();

    private Permissions() {
    }

    /**
     * True when the application holds the permission, e.g. "android.permission.CAMERA".
     */
    public static boolean isGranted(String permission) {
        // From Android 10 the app writes its own pictures through the MediaStore without it.
        if (STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        return ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
