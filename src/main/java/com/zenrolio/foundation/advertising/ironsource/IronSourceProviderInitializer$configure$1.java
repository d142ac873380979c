/*
 * Sets up the IronSource SDK. When it runs, it registers the IronSource banner configuration class
 * with the provider registry, adds an intent filter and lists the SDK's package prefixes. A static
 * helper tests an intent by the class name of its target component.
 */
package com.zenrolio.foundation.advertising.ironsource;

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

public final class IronSourceProviderInitializer$configure$1 implements ProviderSdkInitializer {
    public static boolean isIronSourceControllerIntent(Intent intent) {
        return matchesControllerComponent(intent);
    }

    // True when the intent targets an activity from the IronSource controller package.
    private static final boolean matchesControllerComponent(Intent intent) {
        String className;
        ComponentName component = intent.getComponent();
        // A missing component or class name gives false rather than throwing. Only a non-null
        // class name reaches q_2.e.
        return (component == null || (className = component.getClassName()) == null || !q_2.e(className, "com.ironsource.sdk.controller")) ? false : true;
    }

    @Override // mediation.ProviderSdkInitializer
    public Object initialize(Activity activity, boolean option, Continuation<? super Unit> continuation) {
        // The option flag goes to the registry unchanged.
        AdProviderRegistry.configureProvider(IronSourceBannerAdUnitConfiguration.class, option);
        // The filter takes code 5; the Unity initializer passes 6.
        IntentFilterRegistry.getInstance().addFilter(new ProviderIntentFilter(5));
        AdProviderRegistry.registerProviderPackages(IronSourceBannerAdUnitConfiguration.class, new String[]{"com.ironsource", "com.iab.omid.library.ironsrc"});
        // Returns Unit directly, so the continuation is never used and the call finishes without
        // suspending.
        return Unit.INSTANCE;
    }
}
