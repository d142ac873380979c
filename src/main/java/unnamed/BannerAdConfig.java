/*
 * Describes one banner unit so its slot can size its space before loading. getAdHeight reserves
 * room for a width, and createBannerAdView builds the banner for that same width or returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Configuration of a banner ad unit: its id, refresh interval and height, and how to create its
 * banner.
 */
public interface BannerAdConfig {
    String getId();

    long getAdRefreshIntervalSeconds();

    /**
     * Height in pixels of a banner of this width in pixels.
     */
    int getAdHeight(Context context, int width);

    /**
     * Null when no banner can be created.
     */
    BannerAd createBannerAdView(Activity activity, Context context, int width);
}
