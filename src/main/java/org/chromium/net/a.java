/*
 * Comparator for Cronet providers: the one named "Fallback-Cronet-Provider" sorts after the
 * others, and the rest sort by descending version because the result of compareVersions is
 * negated.
 */
package org.chromium.net;

import java.util.Comparator;

public final class a implements Comparator {
    public a() {
        super();
    }

    @Override
    public final int compare(Object first, Object second) {
        if ("Fallback-Cronet-Provider".equals(((CronetProvider)first).getName())) {
            return 1;
        }

        if ("Fallback-Cronet-Provider".equals(((CronetProvider)second).getName())) {
            return -1;
        }

        return -CronetEngine.Builder.compareVersions(((CronetProvider)first).getVersion(), ((CronetProvider)second).getVersion());
    }
}
