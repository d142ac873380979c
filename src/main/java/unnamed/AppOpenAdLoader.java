/*
 * Holds no state; every load call sends a new request for APP_OPEN_UNIT.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

/**
 * Requests AppOpenAdManager's app-open ads.
 */
public final class AppOpenAdLoader {

    /**
     * Requests one app-open ad; AppOpenAdManager.loadCallbacks hears the outcome.
     */
    public void load() {
        // Outcomes go to the one shared callbacks object, so every request reports back there.
        AppOpenAd.load(new AdRequest(AdsSetup.APP_OPEN_UNIT), AppOpenAdManager.loadCallbacks);
    }
}
