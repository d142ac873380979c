/*
 * Receives the outcome of an app-open ad request and updates AppOpenAdManager's shared static
 * state: the cached ad, its load time and the loading flag.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/**
 * Callbacks of AppOpenAdManager's app-open ad requests.
 */
public final class LoadCallbacks implements AdLoadCallback<AppOpenAd> {

    /**
     * The loaded ad becomes the manager's cached ad; its age counts from now.
     */
    @Override
    public void onAdLoaded(AppOpenAd loaded) {
        loaded.setAdEventCallback(AppOpenAdManager.displayCallbacks);
        // The ad is wrapped in a lambda that ignores its second argument and shows the ad on
        // whichever activity it is given.
        AppOpenAdManager.ad = (activity, record) -> loaded.show(activity);
        AppOpenAdManager.loadTime = System.currentTimeMillis();
        // The flag is cleared last, after the ad and its time are in place.
        AppOpenAdManager.isLoading = false;
    }

    /**
     * No ad is cached; the next show attempt loads again.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppOpenAdManager.isLoading = false;
        AppOpenAdManager.logger.warn("AppOpen Ad failed to load: " + error.getMessage());
    }
}
