/*
 * Static helpers for the Amazon ad SDK: one turns on its testing and logging behind a runtime
 * check, the other passes a test-mode flag to AmazonAdProvider registration.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon;

import com.amazon.device.ads.legacy.AdRegistration;
import com.zenrolio.foundation.advertising.amazon.AmazonAdProvider;

import d0.f.b.c.q.g;
import d0.f.b.o.c;

public final class AmazonAdmobMediation {
    private AmazonAdmobMediation() {
    }

    public static void enableTesting() {
        // Testing and logging are switched on together, and only when f() on the object from c.c()
        // returns true; otherwise the call does nothing.
        if (((g) c.c()).f()) {
            AdRegistration.enableTesting(true);
            AdRegistration.enableLogging(true);
        }
    }

    public static void register(boolean isTestModeEnabled) {
        AmazonAdProvider.register(isTestModeEnabled);
    }
}
