/*
 * Contract for a second ad that can follow an interstitial: it is notified when interstitials are
 * shown, asked whether it is ready, and shown for a placement.
 */
package unnamed;

import android.app.Activity;

/**
 * The ad offered right after an interstitial is dismissed, such as a promotion.
 */
public interface FollowUpAdController {
    /**
     * Told that an interstitial has been displayed.
     */
    void onAdShown();

    boolean isReady();

    void show(Activity activity, String placement);
}
