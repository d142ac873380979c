/*
 * Events one banner reports to its slot while loading and in use. The boxed error code may be
 * null.
 */
package unnamed;

/**
 * Told what happens to a banner ad: requested, loaded or failed, and clicked. provider names the
 * ad network that served it.
 */
public interface BannerListener {
    void onAdClicked(String provider);

    void onAdRequested();

    void onAdLoaded(String provider);

    void onAdFailedToLoad(Integer errorCode, String message);
}
