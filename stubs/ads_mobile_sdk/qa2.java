// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.qa2, not served): the default-network callback of ra2.
package ads_mobile_sdk;

import android.net.ConnectivityManager;

public final class qa2 extends ConnectivityManager.NetworkCallback {
    /** The stand-in keeps no network state; the base class's callbacks do nothing. */
    public final ra2 monitor;

    public qa2(ra2 monitor) {
        this.monitor = monitor;
    }
}
