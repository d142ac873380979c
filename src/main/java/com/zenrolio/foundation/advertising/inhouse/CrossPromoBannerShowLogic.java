/*
 * Stateless, with no fields. Its one check compares an enum constant's name with a string.
 */
package com.zenrolio.foundation.advertising.inhouse;

/**
 * Decides which app's cross-promotion banner is shown. Minimal form for its one built caller
 * (FunctionDispatcher kind 6): only the check of an app against a key.
 */
public final class CrossPromoBannerShowLogic {
    /**
     * True when key is the name of app (e.g. "MIRROR" for CrossPromoBannerApp.MIRROR), so that
     * app's banner is the one shown for the key; any other key gives false.
     */
    public static Boolean a(String key, CrossPromoBannerApp app) {
        // The match is case-sensitive, so "mirror" gives false. A null app throws
        // NullPointerException.
        return app.name().equals(key);
    }
}
