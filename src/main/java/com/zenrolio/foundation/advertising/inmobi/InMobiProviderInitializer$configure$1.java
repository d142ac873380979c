/*
 * Runs the activity-time setup for InMobi. initialize sets logging for the InMobi banner
 * configuration class, gives that class the single package name com.inmobi and registers a
 * provider registration, then completes at once with Unit.
 */
package com.zenrolio.foundation.advertising.inmobi;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import com.zenrolio.foundation.advertising.admob.ProviderRegistration;
import com.zenrolio.foundation.android.AdvertisingRegistry;

import initialization.ActivityInitializer;
import initialization.AdSdk;

public final class InMobiProviderInitializer$configure$1 implements ActivityInitializer {

    @Override
    public Object initialize(Activity activity, boolean loggingEnabled, Continuation<? super Unit> continuation) {
        AdSdk.setLogging(InMobiBannerAdUnitConfiguration.class, loggingEnabled);
        String[] packageNames = new String[1];
        packageNames[0] = "com.inmobi";
        AdSdk.setPackageNames(InMobiBannerAdUnitConfiguration.class, packageNames);
        AdvertisingRegistry.getInstance().register(new ProviderRegistration(4));
        return Unit.INSTANCE;
    }

    /**
     * Matches only the exact InMobi ad activity class name; an intent without a component gives
     * false, and a null intent throws.
     */
    public static boolean isInMobiActivity(Intent intent) {
        return Intrinsics.areEqual("com.inmobi.ads.rendering.InMobiAdActivity", intent.getComponent() != null ? intent.getComponent().getClassName() : null);
    }
}
