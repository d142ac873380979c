/*
 * Registers the Facebook banner ad configuration with ProviderRegistry and defers Audience Network
 * setup to ActionRunnable.FACEBOOK_CONFIGURE, which later calls initialize. Test device ids given
 * to setTestDevices are kept in a static list. They are passed to AdSettings during initialize,
 * but only on debuggable builds, so they must be set before initialize runs.
 */
package com.zenrolio.foundation.advertising.facebook;

import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformInfo;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.m;

public final class FacebookAdProvider {

    public static final FacebookAdProvider INSTANCE = new FacebookAdProvider();

    private static List<String> testDevices;

    private FacebookAdProvider() {
    }

    public static final void configure(boolean enabled) {
        // When tryRegisterConfig returns true, the method returns at once, without deferring the
        // action or registering the package name.
        if (ProviderRegistry.tryRegisterConfig(FacebookBannerAdUnitConfiguration.class, enabled)) {
            return;
        }
        ProviderRegistry.deferAction(ActionRunnable.FACEBOOK_CONFIGURE);
        ProviderRegistry.register(FacebookBannerAdUnitConfiguration.class, new String[]{"com.facebook.ads"});
    }

    public static final void setTestDevices(String... testDeviceIds) {
        // Each call replaces the whole list, built from a copy of the varargs array.
        testDevices = m.c(Arrays.copyOf(testDeviceIds, testDeviceIds.length));
    }

    private final void initTestDevices() {
        if (((AndroidPlatformInfo) PlatformSpecific.getInstance()).isDebuggable()) {
            Iterable<String> iterable = testDevices;
            // The list is null when setTestDevices was never called, and then no test devices are
            // added.
            if (iterable != null) {
                Iterator<String> it = iterable.iterator();
                while (it.hasNext()) {
                    AdSettings.addTestDevice(it.next());
                }
            }
        }
    }

    public static void initialize() {
        // Test devices are added before the SDK is initialized.
        INSTANCE.initTestDevices();
        AudienceNetworkAds.initialize(ApplicationDelegateBase.getInstance());
    }
}
