/*
 * Registers the Facebook ad provider with the given test-mode flag, then adds an h filter to the
 * a_4 list of i.a() that accepts intents aimed at the Audience Network activity.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import android.content.Intent;

import com.zenrolio.foundation.advertising.facebook.FacebookAdProvider;

import d0.f.b.c.h;
import d0.f.b.c.i;

public final class FacebookAdmobMediation {
    private FacebookAdmobMediation() {
    }

    public static void register(boolean isTestModeEnabled) {
        FacebookAdProvider.register(isTestModeEnabled);
        i.a().a_4.add(new h() {
            @Override
            public boolean shouldAllow(Intent intent) {
                // An intent with no explicit component is rejected, and only an exact match on the
                // full class name returns true.
                return intent.getComponent() != null && "com.facebook.ads.AudienceNetworkActivity".equals(intent.getComponent().getClassName());
            }
        });
    }
}
