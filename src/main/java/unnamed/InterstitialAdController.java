/*
 * Holds the single interstitial controller for the exit ad, pairing the shared interstitial state
 * with the loader that shows ads. InterstitialAds checks the static instance before any
 * interstitial is offered, so the app has no interstitials until it is set.
 */
package unnamed;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

/**
 * The app's interstitial shown when the user leaves from the main screen. The ad setup registers it
 * in instance once it has an ad loader; until then, and while no configuration for the exit unit is
 * loaded, there is no exit interstitial.
 */
public final class InterstitialAdController {
    /**
     * Null until the ad setup has made one.
     */
    public static InterstitialAdController instance;

    /**
     * The interstitial state its show listeners update (InterstitialShowListener).
     */
    public final InterstitialAdHost host;

    /**
     * Shows the ads for configuration; InterstitialAdLoader implements it.
     */
    public final AdLoader adLoader;

    /**
     * The exit ad unit; null until its remote configuration is loaded.
     */
    public AdMobRemoteConfigInterstitialAdConfiguration configuration;

    /**
     * The configuration starts out null and is assigned later, not through this constructor.
     */
    public InterstitialAdController(InterstitialAdHost host, AdLoader adLoader) {
        this.host = host;
        this.adLoader = adLoader;
    }

    /**
     * Shows a loaded interstitial of the given unit; the listener hears its display, dismiss or
     * error (an error also when none is loaded).
     */
    public interface AdLoader {
        /**
         * The outcome comes back through the listener, not as a return value, because the show
         * ends later, after the user dismisses the ad or it fails.
         */
        void show(AdMobRemoteConfigInterstitialAdConfiguration configuration, OnAdShowListener listener);
    }
}
