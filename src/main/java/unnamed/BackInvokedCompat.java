/*
 * Thin wrappers around platform APIs added in Android 13 (API 33): PackageManager flag objects and
 * OnBackInvokedCallback registration at two priorities.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {
    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }

    /**
     * Unchecked cast: it throws ClassCastException when obj is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    /**
     * PRIORITY_OVERLAY callbacks receive back events ahead of callbacks registered at the default
     * priority 0, as in the method below.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }
}
