package org.chromium.net;

import java.util.Comparator;

import unnamed.ProviderEntry;

/**
 * Sorts the fallback provider after every other provider, and the rest by highest version first.
 */
public final class a implements Comparator {
    public a() {
        super();
    }

    @Override
    public final int compare(Object first, Object second) {
        if ("Fallback-Cronet-Provider".equals(((ProviderEntry)first).provider.getName())) {
            return 1;
        }

        if ("Fallback-Cronet-Provider".equals(((ProviderEntry)second).provider.getName())) {
            return -1;
        }

        // The result is negated so that newer versions come first.
        return -CronetEngine.Builder.compareVersions(((ProviderEntry)first).provider.getVersion(), ((ProviderEntry)second).provider.getVersion());
    }
}
