/*
 * Contract between a banner slot and one ad network. The slot sets a listener, adds getView to its
 * layout, starts loading, forwards visibility so refreshing can pause, and destroys the banner
 * when done.
 */
package unnamed;

import android.view.View;

/**
 * One ad network's banner in a BannerAdView: it loads and refreshes by itself once started and
 * reports to its listener.
 */
public interface BannerAd {
    void setListener(BannerListener listener);

    /**
     * The view that shows the banner; null while there is none.
     */
    View getView();

    void start();

    /**
     * Refreshing pauses while the banner is not visible.
     */
    void notifyVisibilityChanged(boolean visible);

    void destroy();

    void setPlacement(String placement);
}
