/*
 * Declares what an interstitial ad implementation offers: checking whether a remote-config
 * interstitial setting can be shown, loading and preparing with listener callbacks, showing on an
 * activity, and stopping.
 */
package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;

public interface AdMobInterstitialAdapter {

    boolean canShow(final AdMobRemoteConfigInterstitialAdConfiguration adMobRemoteConfigInterstitialAdConfiguration);

    void load(Activity activity, AdMobRemoteConfigInterstitialAdConfiguration adMobRemoteConfigInterstitialAdConfiguration, String str, LoadListener listener);

    void prepare(AdMobRemoteConfigInterstitialAdConfiguration adMobRemoteConfigInterstitialAdConfiguration, PrepareListener listener);

    void show(Activity activity, InterstitialAdConfig... interstitialAdConfigArr);

    void stop();
}
