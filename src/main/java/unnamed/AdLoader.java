/*
 * Abstract loading contract: subclasses load an ad from a request and report readiness or a load
 * error.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public abstract class AdLoader {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdReady();

    public abstract Object loadAd(LoadRequest request, ArityLambda arityLambda);
}
