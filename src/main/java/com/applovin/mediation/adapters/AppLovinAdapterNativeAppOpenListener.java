/*
 * Bridges native ad loads to an app open listener: on a successful load it registers itself as the
 * ad's event listener, stores the ad in the parent adapter's loadedNativeAd field and reports the
 * load, after which native ad clicks are forwarded as app open clicks.
 */
package com.applovin.mediation.adapters;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener;

/**
 * Unified listener for native ad loads and events.
 */
public class AppLovinAdapterNativeAppOpenListener
        implements AppLovinNativeAdEventListener, AppLovinNativeAdLoadListener {
    private final AppLovinMediationAdapter parentAdapter;
    private final MaxAppOpenAdapterListener listener;

    public AppLovinAdapterNativeAppOpenListener(AppLovinMediationAdapter parentAdapter, MaxAppOpenAdapterListener listener) {
        this.parentAdapter = parentAdapter;
        this.listener = listener;
    }

    @Override
    public void onNativeAdClicked(final AppLovinNativeAd ad) {
        parentAdapter.d("Native ad app open ad clicked");

        // Unlike the MREC listeners, the click is forwarded without extra info.
        listener.onAppOpenAdClicked();
    }

    @Override
    public void onNativeAdLoadFailed(int errorCode) {
        MaxAdapterError adapterError = AppLovinMediationAdapter.toMaxError(errorCode);
        parentAdapter.log("Native ad app open ad failed to load with error: " + adapterError);

        listener.onAppOpenAdLoadFailed(adapterError);
    }

    @Override
    public void onNativeAdLoaded(final AppLovinNativeAd loadedNativeAd) {
        parentAdapter.d("Native ad app open ad loaded: " + loadedNativeAd);

        ((AppLovinNativeAdImpl) loadedNativeAd).setEventListener(this);

        // The ad is stored before the listener is told it loaded; the cast above requires the
        // loaded ad to be an AppLovinNativeAdImpl, otherwise it throws ClassCastException.
        parentAdapter.loadedNativeAd = loadedNativeAd;

        // Notify Adapter listener
        listener.onAppOpenAdLoaded();
    }
}
