/*
 * Operations of an ad unit: lifecycle notifications from its implementation, plus load, show,
 * readiness check and destruction.
 */
package com.zenrolio.foundation.advertising.provider.content;

public interface IContentAdUnit {

    void notifyDisplayed();

    void notifyDismissed();

    void notifyLoaded();

    void notifyFailed(AdError adError);

    void loadAd();

    void showAd();

    boolean isAdLoaded();

    void destroyAd();
}
