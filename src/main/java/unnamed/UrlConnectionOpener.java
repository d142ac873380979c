/*
 * Only holds the engine it is given; android.net.http.HttpEngine itself exists only on API 34 and
 * later.
 */
package unnamed;

import android.net.http.HttpEngine;

/**
 * Opens URL connections on the platform's HTTP engine (API 34 and up).
 */
public final class UrlConnectionOpener {
    public final HttpEngine engine;

    public UrlConnectionOpener(HttpEngine engine) {
        this.engine = engine;
    }
}
