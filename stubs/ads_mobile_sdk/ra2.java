// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.ra2, not served): watches the default network.
package ads_mobile_sdk;

import android.content.Context;

public final class ra2 {
    public final Context a;

    public ra2(Context context) {
        this.a = context;
    }
}
