/*
 * Reports whether the running build is debuggable, reading the application's flags on the first
 * request and caching the answer for as long as this object lives.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.content.pm.ApplicationInfo;

import com.zenrolio.foundation.platformmanagement.Platform;

import unnamed.BaseApplication;

/**
 * The Android platform of the running application.
 */
public class AndroidPlatform extends Platform {

    /**
     * Boxed so that null can mean "not read yet".
     */
    private Boolean debug;

    /**
     * True for a debuggable build (ApplicationInfo.FLAG_DEBUGGABLE); read once and cached.
     */
    public boolean isDebug() {
        if (debug == null) {
            debug = (BaseApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debug;
    }
}
