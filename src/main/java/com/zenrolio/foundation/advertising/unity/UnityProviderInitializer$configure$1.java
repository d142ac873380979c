/*
 * Sets up the Unity Ads SDK. When it runs, it registers the Unity banner configuration class with
 * the provider registry, adds an intent filter and records the SDK's package prefixes. A static
 * helper tests an intent by the class name of its target component.
 */
package com.zenrolio.foundation.advertising.unity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import kotlin.Unit;

import com.zenrolio.foundation.advertising.admob.ProviderIntentFilter;
import com.zenrolio.foundation.android.IntentFilterRegistry;

import kotlin.coroutines.Continuation;

import mediation.ProviderSdkInitializer;
import mediation.AdProviderRegistry;

import xc.q_2;

public final class UnityProviderInitializer$configure$1 implements ProviderSdkInitializer {
    public static boolean isUnityAdUnitIntent(Intent intent) {
        return matchesAdUnitComponent(intent);
    }

    // True when the intent targets an activity from the Unity ad unit package.
    private static final boolean matchesAdUnitComponent(Intent intent) {
        String className;
        ComponentName component = intent.getComponent();
        // A null component or class name gives false, so q_2.e only ever sees a non-null class
        // name.
        return (component == null || (className = component.getClassName()) == null || !q_2.e(className, "com.unity3d.services.ads.adunit")) ? false : true;
    }

    @Override // mediation.ProviderSdkInitializer
    public Object initialize(Activity activity, boolean option, Continuation<? super Unit> continuation) {
        // The option flag is passed to the registry as received.
        AdProviderRegistry.configureProvider(UnityBannerAdUnitConfiguration.class, option);
        // Code 6 here; the IronSource initializer passes 5.
        IntentFilterRegistry.getInstance().addFilter(new ProviderIntentFilter(6));
        AdProviderRegistry.registerProviderPackages(UnityBannerAdUnitConfiguration.class, new String[]{"com.unity3d.ads", "com.unity3d.services"});
        // Returns Unit at once, so the call never suspends and the continuation goes unused.
        return Unit.INSTANCE;
    }
}
