/*
 * Captures a BannerAdView and a placement when posted, and loads that placement's banner into the
 * view when it runs.
 */
package unnamed;

/**
 * Shows a loaded banner in its BannerAdView later, once the cross-promotion has had its time.
 */
public final class DelayedBannerLoad implements Runnable {
    public final BannerAdView view;
    public final String placement;

    public DelayedBannerLoad(BannerAdView view, String placement) {
        this.view = view;
        this.placement = placement;
    }

    @Override
    public void run() {
        view.loadBannerAd(placement);
    }
}
