/*
 * Runs the per-activity setup for Amazon APS. It forwards the logging flag for the Amazon banner
 * configuration class, registers a provider registration with the shared registry and lists the
 * Amazon SDK package names for that class, then finishes at once by returning Unit.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import com.zenrolio.foundation.advertising.admob.ProviderRegistration;
import com.zenrolio.foundation.android.AdvertisingRegistry;

import initialization.ActivityInitializer;
import initialization.AdSdk;

public final class AmazonApsProviderInitializer$configure$1 implements ActivityInitializer {
    @Override
    public Object initialize(Activity activity, boolean loggingEnabled, Continuation<? super Unit> continuation) {
        AdSdk.setLogging(AmazonApsBannerAdUnitConfiguration.class, loggingEnabled);
        AdvertisingRegistry.getInstance().register(new ProviderRegistration(1));
        AdSdk.setPackageNames(AmazonApsBannerAdUnitConfiguration.class, new String[]{"com.amazon.device.ads", "com.amazon.aps.shared"});
        return Unit.INSTANCE;
    }

    public static boolean isAmazonInterstitialActivity(Intent intent) {
        // The intent must be non-null; a missing component compares as null and yields false, and
        // only an exact class-name match yields true.
        return Intrinsics.areEqual("com.amazon.device.ads.DTBInterstitialActivity", intent.getComponent() != null ? intent.getComponent().getClassName() : null);
    }
}
