// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.ck1, not served): the request of a banner, its size and the view that renders it.
package ads_mobile_sdk;

import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;

public final class ck1 {
    private final AdSize size;
    /** The view that renders the banner's content. */
    public final View n;

    public ck1(AdSize size, View n) {
        this.size = size;
        this.n = n;
    }

    /** The size of the banner. */
    public AdSize m() {
        return size;
    }
}
