package com.zenrolio.foundation.advertising.provider.content;

/**
 * A loaded native ad that a list can show in one of its rows.
 */
public interface NativeAdInfo {
    /**
     * The ad's view, built by inflating layoutRes and filling it with the ad's assets; null when
     * the ad cannot be shown (for example, it has expired).
     */
    INativeAdViewWrapper getNativeAdViewWrapper(int layoutRes);

    /**
     * The ad's place was closed; the ad releases its resources.
     */
    void onAdClosed();
}
