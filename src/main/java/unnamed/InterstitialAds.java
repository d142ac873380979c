/*
 * A single gate that decides whether an interstitial may be offered now.
 */
package unnamed;

/**
 * Whether an interstitial may be offered now.
 */
public final class InterstitialAds {
    private InterstitialAds() {
    }

    /**
     * Only when the ad setup has made an interstitial controller and the user's purchases leave
     * ads on (AdFeatures).
     */
    public static boolean isAvailable() {
        // The null check comes first, so the ad features are read only once a controller exists.
        return InterstitialAdController.instance != null && AdFeatures.current().isAdsEnabled();
    }
}
