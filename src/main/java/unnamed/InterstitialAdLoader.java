/*
 * Keeps at most one loaded interstitial per ad unit and shows it on request. load marks the unit
 * in loading until the SDK answers, then moves a loaded ad into loaded. show takes the ad out of
 * loaded before displaying it, so the same ad is never shown twice. Every end of a show (dismiss,
 * failure, or nothing loaded) calls load again, so the next ad is requested. The show watcher is
 * registered with the application just before each ad is shown.
 */
package unnamed;

import android.app.Application;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The AdMob interstitials of InterstitialAdController: one ad is kept loaded per ad unit, shown
 * over the current activity, and the next one is requested once it has been shown.
 */
public final class InterstitialAdLoader implements InterstitialAdController.AdLoader {
    /**
     * Ads ready to show, keyed by ad unit id. An entry leaves the map as soon as show takes it.
     */
    private final Map<String, InterstitialAd> loaded = new HashMap<>();
    /**
     * Unit ids with a request in flight. A second load call for the same unit does nothing until
     * the first one is answered.
     */
    private final Set<String> loading = new HashSet<>();
    /**
     * Watches the activities while an ad is up (the host's lifecycleCallbacks); the show listener
     * unregisters it when the ad ends.
     */
    private final Application.ActivityLifecycleCallbacks showWatcher;

    public InterstitialAdLoader(Application.ActivityLifecycleCallbacks showWatcher) {
        this.showWatcher = showWatcher;
    }

    /**
     * Requests an ad of the configuration's unit unless one is loaded or loading, or the user's
     * purchases leave ads off.
     */
    public void load(AdMobRemoteConfigInterstitialAdConfiguration configuration) {
        String adUnitId = configuration.getAdUnitId();
        if (loaded.containsKey(adUnitId) || loading.contains(adUnitId) || !AdFeatures.current().isAdsEnabled()) {
            return;
        }
        // Marked before the request, so a load call made before the callback arrives returns
        // early.
        loading.add(adUnitId);
        InterstitialAd.load(new AdRequest(adUnitId), new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loading.remove(adUnitId);
                loaded.put(adUnitId, ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Only the in-flight mark is cleared and nothing retries here; the next load or
                // show call asks again.
                loading.remove(adUnitId);
            }
        });
    }

    @Override
    public void show(AdMobRemoteConfigInterstitialAdConfiguration configuration, OnAdShowListener listener) {
        String adUnitId = configuration.getAdUnitId();
        // Every listener call of this show reports the same AdInfo, built with the unit id's
        // hashCode.
        AdInfo adInfo = new AdInfo("AdMob", false, adUnitId.hashCode());
        // remove reads the ad and takes it out in one step, so a second show call for the same
        // unit finds nothing and reports an error.
        InterstitialAd ad = loaded.remove(adUnitId);
        if (ad == null) {
            // The listener hears an error at once, and a load starts so that a later show may
            // succeed.
            listener.onError("No interstitial loaded", adInfo);
            load(configuration);
            return;
        }
        ad.setAdEventCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onDisplay(adInfo);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onDismiss(adInfo);
                // The entry was removed when the show began, so this load does not return early.
                load(configuration);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                listener.onError(error.getMessage(), adInfo);
                load(configuration);
            }
        });
        // Registered before show, so the watcher is in place before the ad covers the current
        // activity.
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(showWatcher);
        // The ad is shown over AppOpenAdManager's current activity, whichever screen that is at
        // the moment.
        ad.show(AppOpenAdManager.currentActivity);
    }
}
