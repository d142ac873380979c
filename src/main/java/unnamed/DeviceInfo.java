/*
 * Captures Build.BRAND and Build.DEVICE as an immutable pair through Companion.create.
 */
package unnamed;

import android.os.Build;

/**
 * The device's brand and device name, as Build reports them.
 */
public final class DeviceInfo {
    public static final Companion companion = new Companion();

    public final String brand;
    public final String device;

    public DeviceInfo(String brand, String device) {
        this.brand = brand;
        this.device = device;
    }

    public static final class Companion {

        /**
         * Each call builds a new DeviceInfo, but Build's values stay fixed while the app runs, so
         * every result holds the same strings.
         */
        public static DeviceInfo create() {
            return new DeviceInfo(Build.BRAND, Build.DEVICE);
        }
    }
}
