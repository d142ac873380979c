/*
 * Interstitial adapter that never supplies an ad. prepare and load report an error to their
 * listener at once, with empty ad info. show and stop do nothing, and canShow always returns
 * false, so a caller that checks canShow first never reaches show.
 */
package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;

/**
 * Implements the {@link AdMobInterstitialAdapter} for the situation when interstitial ads are not available
 */
public class NullInterstitialAdProvider
        implements AdMobInterstitialAdapter
{
    @Override
    public final void prepare(AdMobRemoteConfigInterstitialAdConfiguration config, InterstitialPrepareListener listener) {
        // The error is delivered synchronously, inside the prepare call itself, before prepare
        // returns.
        listener.onError("Null InterstitialAds implementation", AdInfo.EmptyInfo);
    }

    @Override
    public final void load(Activity activity, AdMobRemoteConfigInterstitialAdConfiguration config, String placementTag, InterstitialLoadListener listener) {
        listener.onError("Null InterstitialAds implementation", AdInfo.EmptyInfo);
    }

    @Override
    public final void show(Activity activity, InterstitialAdConfig... configs) {}

    @Override
    public final void stop() {}

    @Override
    public final boolean canShow(AdMobRemoteConfigInterstitialAdConfiguration config) {
        return false;
    }
}
