/*
 * Shows an MREC-sized banner in place of an interstitial: a successful load creates an
 * AppLovinAdView on the UI thread, stores it in the parent adapter's loadedAdView field, renders
 * the ad into it and reports the load. The same object then receives that view's display, click
 * and view events, forwarding only clicks and hides to the interstitial listener and logging the
 * rest. Load failures are mapped to MaxAdapterError and reported without building a view.
 */
package com.applovin.mediation.adapters;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Forwarding MREC interstitial listener.
 */
public class AppLovinAdapterMRecInterstitialListener
        implements AppLovinAdViewEventListener, AppLovinAdClickListener,
                   AppLovinAdDisplayListener, AppLovinAdLoadListener
{
    /**
     * Supplies logging, the error and extra-info helpers, and the loadedAdView field this listener
     * overwrites on each successful load.
     */
    private final AppLovinMediationAdapter       parentAdapter;
    private final MaxInterstitialAdapterListener listener;

    public AppLovinAdapterMRecInterstitialListener(AppLovinMediationAdapter parentAdapter, MaxInterstitialAdapterListener listener)
    {
        this.parentAdapter = parentAdapter;
        this.listener = listener;
    }

    @Override
    public void adClicked(final AppLovinAd ad)
    {
        parentAdapter.log( "MREC interstitial clicked" );

        listener.onInterstitialAdClicked( AppLovinMediationAdapter.getExtraInfo( ad ) );
    }

    @Override
    public void adClosedFullscreen(final AppLovinAd ad, final AppLovinAdView adView)
    {
        parentAdapter.log( "MREC interstitial collapsed" );
    }

    @Override
    public void adDisplayed(final AppLovinAd ad)
    {
        parentAdapter.log( "MREC interstitial shown" );
    }

    /**
     * Display failures are only logged, so the interstitial listener gets no display-failed
     * callback from this class.
     */
    @Override
    public void adFailedToDisplay(final AppLovinAd ad, final AppLovinAdView adView, final AppLovinAdViewDisplayErrorCode errorCode)
    {
        parentAdapter.log( "MREC interstitial failed to display with error code: " + errorCode );
    }

    @Override
    public void adHidden(final AppLovinAd ad)
    {
        parentAdapter.log( "MREC interstitial hidden" );

        // Hide is the only close signal the interstitial listener receives from here.
        listener.onInterstitialAdHidden( AppLovinMediationAdapter.getExtraInfo( ad ) );
    }

    @Override
    public void adLeftApplication(final AppLovinAd ad, final AppLovinAdView adView)
    {
        parentAdapter.log( "MREC interstitial left application" );
    }

    @Override
    public void adOpenedFullscreen(final AppLovinAd ad, final AppLovinAdView adView)
    {
        parentAdapter.log( "MREC interstitial expanded" );
    }

    @Override
    public void adReceived(final AppLovinAd ad)
    {
        parentAdapter.log( "MREC interstitial loaded" );

        // The view is built on the UI thread; onInterstitialAdLoaded fires there later, not within
        // adReceived itself.
        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                parentAdapter.loadedAdView = new AppLovinAdView( parentAdapter.getWrappingSdk(), ad.getSize(), parentAdapter.getApplicationContext() );
                // Listeners are attached before renderAd so this object already handles any
                // callbacks the view raises once rendering starts.
                parentAdapter.loadedAdView.setAdDisplayListener( AppLovinAdapterMRecInterstitialListener.this );
                parentAdapter.loadedAdView.setAdViewEventListener( AppLovinAdapterMRecInterstitialListener.this );
                parentAdapter.loadedAdView.setAdClickListener( AppLovinAdapterMRecInterstitialListener.this );

                // Render the ad
                parentAdapter.loadedAdView.renderAd( ad );

                // Notify adapter listener
                listener.onInterstitialAdLoaded();
            }
        } );
    }

    @Override
    public void failedToReceiveAd(int errorCode)
    {
        // Converts the SDK's integer error code; loadedAdView is not touched on this path.
        MaxAdapterError adapterError = AppLovinMediationAdapter.toMaxError( errorCode );
        parentAdapter.log( "MREC interstitial failed to load with error: " + adapterError );

        listener.onInterstitialAdLoadFailed( adapterError );
    }
}
