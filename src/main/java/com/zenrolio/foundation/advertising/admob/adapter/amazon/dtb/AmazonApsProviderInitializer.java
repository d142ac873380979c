/*
 * Hooks Amazon APS into the ad SDK: configure checks the context and hands a fresh Amazon activity
 * initializer to AdSdk.setupInitializer, so the real setup runs later, when that initializer is
 * invoked.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import com.amazon.device.ads.AdRegistration;
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import initialization.AdSdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import debug.DebugSettings;

import services.AppServices;

public final class AmazonApsProviderInitializer extends AdProviderInitializer {

    public static final Companion Companion = new Companion(null);

    /**
     * Static entry point that delegates to the companion singleton.
     */
    public static final void enableTesting() {
        Companion.enableTesting();
    }

    @Override
    public void configure(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdSdk.setupInitializer(false, new AmazonApsProviderInitializer$configure$1());
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void enableTesting() {
            // Throws ClassCastException if the app service is not a DebugSettings; otherwise
            // testing and logging turn on together, and only while debug settings are enabled.
            if (((DebugSettings) AppServices.get()).isEnabled()) {
                AdRegistration.enableTesting(true);
                AdRegistration.enableLogging(true);
            }
        }
    }
}
