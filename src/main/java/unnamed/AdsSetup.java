/*
 * Wires every ad once, at application start: the app-open callbacks, the exit interstitial's
 * loader, host and controller, and the first gallery ad request; screens add banners later through
 * addBanner. The controller becomes InterstitialAdController.instance and its first ad is
 * requested at once. loadGalleryAd and addBanner check AdFeatures only when they are called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.OneShotPreDrawListener;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.zenrolio.androidx.listeners.adapters.ActivityLifecycleCallbacksAdapter;
import com.zenrolio.foundation.android.userinteraction.interstitial.promotion.config.InterstitialPromoConfig;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;

/**
 * The app's ads, started with the application: the app-open ad on return to the app, the exit
 * interstitial (InterstitialAdController) and the promotion that follows it, the gallery's native ad and the screens' banners. Each
 * ad loads and shows only while the user's purchases leave ads on (AdFeatures).
 */
public final class AdsSetup {
    // AdMob's sample ad units; the app's own units are not in the tree.
    public static final String APP_OPEN_UNIT = "ca-app-pub-3940256099942544/9257395921";
    public static final String EXIT_INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";
    public static final String GALLERY_NATIVE_UNIT = "ca-app-pub-3940256099942544/2247696110";
    public static final String BANNER_UNIT = "ca-app-pub-3940256099942544/6300978111";

    private AdsSetup() {
    }

    public static void start(Application application) {
        // Registered at application start, before any activity, so the app-open callbacks see the
        // first start and request the ad then.
        application.registerActivityLifecycleCallbacks(new AppOpenAdLifecycle());

        // The exit interstitial: leaving the app while it is up marks the show interrupted.
        final InterstitialAdHost[] hostRef = new InterstitialAdHost[1];
        Application.ActivityLifecycleCallbacks showWatcher = new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityStopped(Activity activity) {
                hostRef[0].interrupted = true;
            }
        };
        InterstitialAdLoader loader = new InterstitialAdLoader(showWatcher);
        // The interstitial promotion follows an interstitial when its rules allow it.
        hostRef[0] = new InterstitialAdHost(createPromo(), BaseApplication.getComponent(), showWatcher);
        InterstitialAdController controller = new InterstitialAdController(hostRef[0], loader);
        controller.configuration = new AdMobRemoteConfigInterstitialAdConfiguration(EXIT_INTERSTITIAL_UNIT, false);
        // Published before the load starts, so code reaching the controller through instance finds
        // it while the first ad is still loading.
        InterstitialAdController.instance = controller;
        // The first exit interstitial is requested now, from the configuration set just above.
        loader.load(controller.configuration);

        // Only one gallery ad is requested here; the call returns at once when ads are off.
        loadGalleryAd();
    }

    /**
     * The interstitial promotion with InterstitialPromoConfig.Builder's defaults; the values the
     * builder has no default for are 0 (no day gap, no interstitial count before the first show)
     * and null (the dialog's own theme).
     */
    public static InterstitialPromoManager createPromo() {
        InterstitialPromoConfig.Builder defaults = new InterstitialPromoConfig.Builder();
        final InterstitialPromoConfig config = new InterstitialPromoConfig(defaults.getType(), null, null, null,
                defaults.getStyleResId(), defaults.getTitleResId(), defaults.getMessageResId(), defaults.getImageResId(),
                defaults.getPrimaryButtonResId(), defaults.getNumberOfSessionsAfterInstall(),
                defaults.getNumberOfSessionsAfterUpdate(), defaults.getNumberOfInterstitialsShown(), 0,
                defaults.getMaxShowCount(), 0);
        // Every getConfig call returns the same config built above.
        return new InterstitialPromoManager() {
            @Override
            public InterstitialPromoConfig getConfig() {
                return config;
            }
        };
    }

    /**
     * Requests the gallery's native ad and hands it to NativeAdController for the gallery list.
     */
    public static void loadGalleryAd() {
        if (!AdFeatures.current().isAdsEnabled()) {
            return;
        }
        // Each loaded ad is wrapped as a GalleryNativeAd and published under GALLERY.
        NativeAd.load(new AdRequest(GALLERY_NATIVE_UNIT),
                ad -> NativeAdController.getInstance().publish(AdPlacement.GALLERY, new GalleryNativeAd(ad)));
    }

    /**
     * Puts a banner into a screen's ads container; its ad is requested once the container is laid
     * out, so the banner takes the container's width.
     */
    public static void addBanner(Activity activity, ViewGroup container) {
        // A missing container or ads turned off leaves the screen untouched and requests nothing.
        if (container == null || !AdFeatures.current().isAdsEnabled()) {
            return;
        }
        BannerAdView banner = new BannerAdView(activity, new AdMobBannerAd.Config());
        container.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        banner.observeLifecycle();
        // The listener removes itself after the first pre-draw, so showBannerAd runs once per
        // added banner, after layout has given the container its width.
        OneShotPreDrawListener.add(banner, banner::showBannerAd);
    }
}
