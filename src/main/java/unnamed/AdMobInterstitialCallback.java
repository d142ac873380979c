/*
 * Connects an ad load result to one interstitial ad configuration. A successful load passes the
 * configuration to its static method c, and a failure passes it, with the exception, to static
 * method b.
 */
package unnamed;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;

public final class AdMobInterstitialCallback implements FailureCallback, SuccessCallback {
    public final AdMobRemoteConfigInterstitialAdConfiguration configuration;

    public AdMobInterstitialCallback(AdMobRemoteConfigInterstitialAdConfiguration adMobRemoteConfigInterstitialAdConfiguration) {
        this.configuration = adMobRemoteConfigInterstitialAdConfiguration;
    }

    @Override
    public void onAdLoaded() {
        AdMobRemoteConfigInterstitialAdConfiguration.c(this.configuration);
    }

    @Override
    public void onFailure(Exception exc) {
        AdMobRemoteConfigInterstitialAdConfiguration.b(this.configuration, exc);
    }
}
