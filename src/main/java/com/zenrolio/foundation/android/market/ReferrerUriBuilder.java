/*
 * Adds one referrer query parameter to a URI, packing the given key-value pairs into its value.
 */
package com.zenrolio.foundation.android.market;

import android.net.Uri;
import android.util.Pair;

import java.util.Iterator;

public class ReferrerUriBuilder {

    public static Uri buildReferrerUri(String uri, Iterable<Pair<String, String>> pairs) {
        Uri referrerUri = Uri.parse(uri);
        Uri.Builder referrerUriBuilder = referrerUri.buildUpon();
        StringBuilder referrer = new StringBuilder();

        Iterator<Pair<String, String>> iterator = pairs.iterator();
        while (iterator.hasNext()) {
            Pair<String, String> next = iterator.next();
            // Pairs are joined as key=value with & between them; appendQueryParameter then encodes
            // the whole string, so (a,1),(b,2) becomes the single value a=1&b=2.
            referrer.append(next.first).append("=").append(next.second);
            if (iterator.hasNext()) {
                referrer.append("&");
            }
        }

        // An empty iterable still adds referrer, with an empty value.
        referrerUriBuilder.appendQueryParameter("referrer", referrer.toString());
        return referrerUriBuilder.build();
    }
}
