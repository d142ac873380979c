/*
 * Registers the Unity SDK initializer and its consent listener with the provider registry. Unlike
 * the IronSource initializer, it adds no activity lifecycle callbacks.
 */
package com.zenrolio.foundation.advertising.unity;

import android.content.Context;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import mediation.AdProviderRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class UnityProviderInitializer extends AdProviderInitializer {
    @Override // com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
    public void configure(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Passes the same false flag as the IronSource initializer.
        AdProviderRegistry.registerInitializer(false, new UnityProviderInitializer$configure$1());
        AdProviderRegistry.addInitializationListener(new UnityProviderInitializer$configure$2());
    }
}
