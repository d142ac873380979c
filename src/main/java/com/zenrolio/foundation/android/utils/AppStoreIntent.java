/*
 * Builds an ACTION_VIEW intent for an app's store listing. The constructor checks whether the
 * subclass's store package is installed, picks the market or web prefix accordingly, appends the
 * app package and any query pairs, and sets the result as the data. Subclasses supply only the
 * three store strings, which are read during construction, so they must not rely on subclass
 * fields.
 */
package com.zenrolio.foundation.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

public abstract class AppStoreIntent extends Intent {

    /**
     * Targets the calling app's own listing, with no query parameters.
     */
    public AppStoreIntent(final Context context) {
        this(context, context.getPackageName());
    }

    public AppStoreIntent(final Context context, final String appPackage, final Pair<String, String>... parameters) {
        super(Intent.ACTION_VIEW);

        // Prefer the store app's own URI scheme when the store is installed, otherwise fall back to the web page
        String uriString;
        if (isAppInstalled(context)) {
            uriString = getMarketUrlPrefix() + appPackage;
        }
        else {
            uriString = getWebUrlPrefix() + appPackage;
        }

        final Uri.Builder builder = Uri.parse(uriString).buildUpon();
        // Each pair is appended, encoded, after the id, so ("referrer", "x") adds &referrer=x.
        for (final Pair<String, String> parameter : parameters) {
            builder.appendQueryParameter(parameter.first, parameter.second);
        }

        final Uri data = builder.build();
        setData(data);
    }

    private boolean isAppInstalled(final Context context) {
        return AppInfoUtils.isPackageInstalled(context, getStorePackage());
    }

    protected abstract String getStorePackage();

    protected abstract String getMarketUrlPrefix();

    protected abstract String getWebUrlPrefix();
}
