/*
 * Process-wide set that is filled through excludeApp, which locks on the class. Adding an app
 * twice keeps one entry, and no shown code removes an entry.
 */
package com.zenrolio.foundation.advertising.crosspromo;

import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp;

import java.util.EnumSet;
import java.util.Set;

/**
 * Cross-promotion banner ads: holds the apps whose banners this app must not show.
 */
public final class CrossPromoAdProvider {

    /**
     * Apps excluded from cross-promotion for the whole process.
     */
    public static final Set<CrossPromoBannerApp> excludedApps = EnumSet.noneOf(CrossPromoBannerApp.class);

    private CrossPromoAdProvider() {
    }

    public static synchronized void excludeApp(CrossPromoBannerApp app) {
        // EnumSet keeps the apps in enum declaration order.
        excludedApps.add(app);
    }
}
