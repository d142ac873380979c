/*
 * Supplies the Google Play details that the shared AppStoreIntent base asks for: the store app's
 * package name and two URI prefixes that both end in "id=", so an application id can be appended
 * directly. The three constructors only pass their arguments to the matching base constructors,
 * and the attach and detach hooks do nothing.
 */
package com.zenrolio.foundation.android.market.GooglePlayAppStore;

import android.content.Context;
import android.util.Pair;

import com.zenrolio.foundation.android.market.AppStoreIntent;

import java.util.Collection;

import stores.StoreType;

public class GooglePlayStoreIntent extends AppStoreIntent {
    public GooglePlayStoreIntent(Context context, String fileProviderAuthorities, Collection<Pair<String, String>> sourcesInfo) {
        super(context, fileProviderAuthorities, sourcesInfo);
    }

    public GooglePlayStoreIntent(Context context, String fileProviderAuthorities, String primarySourceType, String secondarySourceType) {
        super(context, fileProviderAuthorities, primarySourceType, secondarySourceType);
    }

    public GooglePlayStoreIntent(Context context) {
        super(context);
    }

    @Override
    public final String getTargetPackage() {
        // Package name of the Play Store app on Android devices.
        return "com.android.vending";
    }

    @Override
    public final String getInstalledUriPrefix() {
        return "market://details?id=";
    }

    @Override
    public final String getWebUriPrefix() {
        return "https://play.google.com/store/apps/details?id=";
    }

    @Override
    public final void loadStoreTypes() {
        StoreType[] storeTypes = StoreType.values();
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }
}
