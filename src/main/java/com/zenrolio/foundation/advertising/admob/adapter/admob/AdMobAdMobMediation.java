/*
 * Forwards AdMob mediation setup to AdMobAdProvider.configure, passing both the test-mode and
 * debug-logging flags through unchanged.
 */
package com.zenrolio.foundation.advertising.admob.adapter.admob;

import com.zenrolio.foundation.advertising.admob.AdMobAdProvider;

public final class AdMobAdMobMediation
{
    private AdMobAdMobMediation()
    {
    }

    public static void configure(boolean isTestModeEnabled, boolean configureInternalDebugLogging)
    {
        AdMobAdProvider.configure(isTestModeEnabled, configureInternalDebugLogging);
    }
}
