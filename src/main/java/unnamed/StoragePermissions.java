/*
 * Picks the storage permission once, when the class loads, and checks a set of permissions one by
 * one through Permissions.isGranted.
 */
package unnamed;

import android.os.Build;

/**
 * The permission the gallery needs to read the app's pictures: READ_MEDIA_IMAGES from Android 13,
 * READ_EXTERNAL_STORAGE before.
 */
public final class StoragePermissions {
    /**
     * Chosen from the running device's SDK level; level 33 is Android 13.
     */
    public static final String STORAGE_PERMISSION = Build.VERSION.SDK_INT >= 33
            ? "android.permission.READ_MEDIA_IMAGES"
            : "android.permission.READ_EXTERNAL_STORAGE";

    public static final String[] permissions = {STORAGE_PERMISSION};

    private StoragePermissions() {
    }

    /**
     * True when every one of permissions is held.
     */
    public static boolean isGranted(String[] permissions) {
        // Stops at the first permission not held; an empty array returns true.
        for (String permission : permissions) {
            if (!Permissions.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }
}
