/*
 * Sets up IronSource in two stages. configure registers the SDK initializer with the provider
 * registry and adds a listener for the end of provider initialization. That listener then passes
 * consent to IronSource and registers callbacks that forward activity pause and resume.
 */
package com.zenrolio.foundation.advertising.ironsource;

import android.content.Context;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;
import com.zenrolio.foundation.android.FoundationApplication;
import com.ironsource.mediationsdk.IronSource;

import mediation.AdProviderRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class IronSourceProviderInitializer extends AdProviderInitializer {
    /**
     * Package-private so the lifecycle callback class can read it through this$0 as its second
     * name test.
     */
    final String ZENROLIO_PACKAGE = "com.zenrolio.foundation";

    @Override // com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
    public void configure(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdProviderRegistry.registerInitializer(false, new IronSourceProviderInitializer$configure$1());
        AdProviderRegistry.addInitializationListener(new AdProviderRegistry.InitializationListener() {
            @Override // mediation.AdProviderRegistry.InitializationListener
            public void onInitializationFinished(boolean consent) {
                // Consent is set before the callbacks are registered, so it is in place before any
                // pause or resume is forwarded.
                IronSource.setConsent(consent);
                FoundationApplication.getInstance().registerActivityLifecycleCallbacks(new IronSourceProviderInitializer$configure$2$onInitializationFinished$1(IronSourceProviderInitializer.this));
            }
        });
    }
}
