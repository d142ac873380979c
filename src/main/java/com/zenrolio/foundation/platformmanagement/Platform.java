/*
 * Keeps one lazily created instance, always an AndroidPlatform; the synchronized getter makes
 * threads racing on first use share that one instance.
 */
package com.zenrolio.foundation.platformmanagement;

import com.zenrolio.foundation.android.platformmanagement.AndroidPlatform;

/**
 * The platform the app runs on.
 */
public abstract class Platform {

    private static Platform instance;

    /**
     * This app runs only on Android, so the Android platform is created on first use.
     */
    public static synchronized Platform getInstance() {
        if (instance == null) {
            instance = new AndroidPlatform();
        }
        return instance;
    }
}
