/*
 * Serves an MREC-sized banner as an app open ad: a successful load builds and renders an ad view,
 * and that view's display, view and click callbacks then come back to this same object. Only load
 * success, load failure, click and hide reach the app open listener; every other event is only
 * logged. The rendered view is left in the parent adapter's loadedAdView field, which this class
 * writes but never reads.
 */
package com.applovin.mediation.adapters;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class AppLovinAdapterMRecAppOpenListener
        implements AppLovinAdViewEventListener, AppLovinAdClickListener,
        AppLovinAdDisplayListener, AppLovinAdLoadListener {
    /**
     * Owner of the shared loadedAdView field and of the logging and error-mapping helpers used
     * below.
     */
    private final AppLovinMediationAdapter parentAdapter;
    private final MaxAppOpenAdapterListener listener;

    public AppLovinAdapterMRecAppOpenListener(AppLovinMediationAdapter parentAdapter, MaxAppOpenAdapterListener listener) {
        this.parentAdapter = parentAdapter;
        this.listener = listener;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        parentAdapter.log("MREC app open ad clicked");
        listener.onAppOpenAdClicked(AppLovinMediationAdapter.getExtraInfo(ad));
    }

    @Override
    public void adClosedFullscreen(final AppLovinAd ad, final AppLovinAdView adView) {
        parentAdapter.log("MREC app open ad collapsed");
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        parentAdapter.log("MREC app open ad shown");
    }

    @Override
    public void adFailedToDisplay(final AppLovinAd ad, final AppLovinAdView adView, final AppLovinAdViewDisplayErrorCode errorCode) {
        parentAdapter.log("MREC app open ad failed to display with error code: " + errorCode);
    }

    /**
     * Hide is the close signal for the app open listener, and it carries the same extra info as a
     * click.
     */
    @Override
    public void adHidden(AppLovinAd ad) {
        parentAdapter.log("MREC app open ad hidden");
        listener.onAppOpenAdHidden(AppLovinMediationAdapter.getExtraInfo(ad));
    }

    @Override
    public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
        parentAdapter.log("MREC app open ad left application");
    }

    @Override
    public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        parentAdapter.log("MREC app open ad expanded");
    }

    @Override
    public void adReceived(final AppLovinAd ad) {
        parentAdapter.log("MREC app open ad loaded");

        // View creation is posted to the UI thread, so onAppOpenAdLoaded reaches the listener
        // asynchronously, after adReceived has returned.
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                parentAdapter.loadedAdView = new AppLovinAdView(parentAdapter.getWrappingSdk(), ad.getSize(), parentAdapter.getApplicationContext());
                // This object registers itself for all three view callback types before rendering,
                // so the view's later display, click and view events land in the methods above.
                parentAdapter.loadedAdView.setAdDisplayListener(AppLovinAdapterMRecAppOpenListener.this);
                parentAdapter.loadedAdView.setAdViewEventListener(AppLovinAdapterMRecAppOpenListener.this);
                parentAdapter.loadedAdView.setAdClickListener(AppLovinAdapterMRecAppOpenListener.this);

                // Render the ad
                parentAdapter.loadedAdView.renderAd(ad);

                // Notify adapter listener
                listener.onAppOpenAdLoaded();
            }
        });
    }

    /**
     * Maps the SDK's integer code to a MaxAdapterError; no view is built, so loadedAdView keeps
     * whatever it held before.
     */
    @Override
    public void failedToReceiveAd(int errorCode) {
        MaxAdapterError adapterError = AppLovinMediationAdapter.toMaxError(errorCode);
        parentAdapter.log("MREC app open ad failed to load with error: " + adapterError);

        listener.onAppOpenAdLoadFailed(adapterError);
    }
}
