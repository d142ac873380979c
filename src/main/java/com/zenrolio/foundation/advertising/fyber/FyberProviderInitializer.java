/*
 * Sets up Fyber in two steps: it installs a deferred activity initializer through
 * AdSdk.setupInitializer, then adds a listener that applies GDPR consent once SDK initialization
 * finishes.
 */
package com.zenrolio.foundation.advertising.fyber;

import android.content.Context;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import initialization.AdSdk;

import kotlin.jvm.internal.Intrinsics;

public final class FyberProviderInitializer extends AdProviderInitializer {

    @Override
    public void configure(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdSdk.setupInitializer(false, new FyberProviderInitializer$configure$1());
        AdSdk.addInitializationListener(new FyberProviderInitializer$configure$2());
    }
}
