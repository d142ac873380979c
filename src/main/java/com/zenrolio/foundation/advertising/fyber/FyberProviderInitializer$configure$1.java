/*
 * Runs the activity-time setup for Fyber. initialize passes the logging flag and the two Fyber SDK
 * package names for the Fyber banner configuration class, then registers a provider registration
 * and returns Unit at once.
 */
package com.zenrolio.foundation.advertising.fyber;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import xc.q_2;

import com.zenrolio.foundation.advertising.admob.ProviderRegistration;
import com.zenrolio.foundation.android.AdvertisingRegistry;

import initialization.ActivityInitializer;
import initialization.AdSdk;

public final class FyberProviderInitializer$configure$1 implements ActivityInitializer {
    @Override
    public Object initialize(Activity activity, boolean loggingEnabled, Continuation<? super Unit> continuation) {
        AdSdk.setLogging(FyberBannerAdUnitConfiguration.class, loggingEnabled);
        AdSdk.setPackageNames(FyberBannerAdUnitConfiguration.class, new String[]{"com.fyber.inneractive.sdk", "com.fyber.marketplace.fairbid"});
        AdvertisingRegistry.getInstance().register(new ProviderRegistration(3));
        return Unit.INSTANCE;
    }

    /**
     * Returns true only when the intent has a component whose class name is non-null and which
     * q_2.e accepts against the Fyber activities package string; every other case returns false.
     */
    public static boolean isFyberActivity(Intent intent) {
        boolean z = false;
        if (intent.getComponent() != null) {
            String className = intent.getComponent().getClassName();
            if (className != null && q_2.e(className, "com.fyber.inneractive.sdk.activities")) {
                z = true;
            }
        }
        return z;
    }
}
