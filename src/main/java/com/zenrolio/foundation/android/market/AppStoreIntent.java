/*
 * Builds a view intent that points at an app store listing for a package, with campaign parameters
 * packed into a single referrer query parameter. Subclasses supply the store's package and two URI
 * prefixes. The constructor uses the installed-app prefix when that store package is on the device
 * and the web prefix otherwise.
 */
package com.zenrolio.foundation.android.market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Pair;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public abstract class AppStoreIntent extends Intent {

    public AppStoreIntent(final Context context) {
        // Targets the calling app's own listing with an empty referrer value.
        this(context, context.getPackageName(), Collections.<Pair<String, String>>emptyList());
    }

    public AppStoreIntent(final Context context, final String packageName, final String campaignSource, final String campaignContent) {
        this(context, packageName,
                Arrays.asList(
                        new Pair<>("utm_source", campaignSource),
                        new Pair<>("utm_campaign", campaignContent)
                ));
    }

    public AppStoreIntent(final Context context, final String packageName, final Collection<Pair<String, String>> referrerParams) {
        super(ACTION_VIEW);
        boolean appInstalled;

        try {
            // getTargetPackage is called while this constructor runs, before subclass fields are
            // set, so implementations must return a constant rather than a field.
            context.getPackageManager().getPackageInfo(getTargetPackage(), 0);
            // If the package is found, use the installed URI prefix, otherwise the web one
            appInstalled = true;
        } catch (final PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        final Uri.Builder builder =
                Uri.parse(appInstalled ? getInstalledUriPrefix() + packageName : getWebUriPrefix() + packageName).buildUpon();
        final StringBuilder referrer = new StringBuilder();

        // Joins the pairs as key=value with & between them. A null value is appended as "null".
        final Iterator<Pair<String, String>> paramIterator = referrerParams.iterator();
        while (paramIterator.hasNext()) {
            final Pair<String, String> param = paramIterator.next();
            referrer.append(param.first);
            referrer.append('=');
            referrer.append(param.second);
            if (paramIterator.hasNext()) {
                referrer.append('&');
            }
        }

        // appendQueryParameter encodes the joined string. For example,
        // "utm_source=app&utm_campaign=promo" is sent as
        // referrer=utm_source%3Dapp%26utm_campaign%3Dpromo, so it stays one parameter.
        builder.appendQueryParameter("referrer", referrer.toString());
        setData(builder.build());
    }

    public abstract String getTargetPackage();

    public abstract String getInstalledUriPrefix();

    public abstract String getWebUriPrefix();
}
