/*
 * Describes one app store to the market layer: a fixed display name, false passed to the
 * MarketStoreBase constructor, and a store-specific intent bound to the caller's context.
 */
package com.zenrolio.foundation.android.market.GooglePlayAppStore;

import android.content.Context;

import com.zenrolio.foundation.android.market.AppStoreIntent;
import com.zenrolio.foundation.android.market.MarketStoreBase;

public class GooglePlayAppStore extends MarketStoreBase {
    public GooglePlayAppStore() {
        super(false);
    }

    @Override
    public String getName() {
        return "Google Play";
    }

    @Override
    public AppStoreIntent createIntent(Context context) {
        return new GooglePlayStoreIntent(context);
    }
}
