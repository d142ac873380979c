/*
 * Keeps AppOpenAdManager's shared static state in step with an ad's full-screen lifecycle. Showing
 * stamps the display time on the monotonic clock. A dismissal or a failed show clears the showing
 * flag and the ad, then starts the next load.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

/**
 * Callbacks of AppOpenAdManager's app-open ads while they are on screen.
 */
public final class DisplayCallbacks implements FullScreenContentCallback {

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager.lastDisplayTime = SystemClock.elapsedRealtime();
    }

    /**
     * An ad is shown once: it is dropped and the next one is requested.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenAdManager.isShowingAd = false;
        AppOpenAdManager.ad = null;
        AppOpenAdManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
        AppOpenAdManager.logger.warn("AppOpen Ad failed to show: " + error.getMessage());
        // A failed show is handled as a dismissal, so a replacement ad is still requested.
        onAdDismissedFullScreenContent();
    }
}
