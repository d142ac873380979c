/*
 * Reads a global system setting to tell whether ads may be requested on this device.
 */
package unnamed;

import android.provider.Settings;

/**
 * Devices that must not request ads.
 */
public final class DeviceChecks {

    private DeviceChecks() {
    }

    /**
     * True on test-lab devices (the "firebase.test.lab" system setting is "true"): ads requested
     * there would be invalid traffic.
     */
    public static boolean isBlacklistedDevice() {
        String testLab = Settings.System.getString(BaseApplication.getInstance().getContentResolver(), "firebase.test.lab");
        // The constant comes first, so a missing setting (null) gives false rather than throwing.
        return "true".equals(testLab);
    }
}
