package com.zenrolio.foundation.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;

/**
 * Silences the lint warning about an Intent subclass without its own Parcelable CREATOR.
 */
@SuppressLint("ParcelCreator")
public class GooglePlayStoreIntent extends AppStoreIntent {

    public GooglePlayStoreIntent(final Context context) {
        super(context);
    }

    public GooglePlayStoreIntent(final Context context, final String appPackage, final Pair<String, String>... parameters) {
        super(context, appPackage, parameters);
    }

    @Override
    protected String getStorePackage() {
        return "com.android.vending";
    }

    @Override
    protected String getMarketUrlPrefix() {
        return "market://details?id=";
    }

    @Override
    protected String getWebUrlPrefix() {
        return "https://play.google.com/store/apps/details?id=";
    }
}
