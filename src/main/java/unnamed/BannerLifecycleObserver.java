/*
 * Forwards the screen's resume and pause to whatever banner the BannerAdView holds at that moment.
 * A view with no banner yet is skipped on both calls.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Pauses a BannerAdView's banner while its screen is paused and resumes it after.
 */
public final class BannerLifecycleObserver implements DefaultLifecycleObserver {
    public final BannerAdView view;

    public BannerLifecycleObserver(BannerAdView view) {
        this.view = view;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        BannerAd ad = view.bannerAdView;
        if (ad != null) {
            // On resume the banner counts as visible only when the slot view itself is VISIBLE, so
            // a hidden slot stays paused.
            ad.notifyVisibilityChanged(view.getVisibility() == android.view.View.VISIBLE);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // A pause ends the first-load measurement: FirstBannerAdsLoadTime is logged only for a
        // banner shown before the first pause.
        BannerAdView.firstLoadLogged = true;
        BannerAd ad = view.bannerAdView;
        if (ad != null) {
            // A pause always reports invisible, whatever the slot view's own visibility is.
            ad.notifyVisibilityChanged(false);
        }
    }
}
