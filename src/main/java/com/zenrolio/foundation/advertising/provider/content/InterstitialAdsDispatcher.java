/*
 * Extends the generic dispatcher with the interstitial ad type, a diagnostics aggregator shared by
 * every instance, and one optional ready listener. Each event override calls the base class first,
 * so the base has updated its state before the listener hears anything. On load, the listener gets
 * onAdLoaded and then onAdReady(true). After a dismiss or an error, it gets whatever isAdLoaded
 * now returns.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.mediation.AdDiagnosticsAggregator;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

import unnamed.Logger2;

/**
 * Dispatcher for interstitial ad units. It also tells its ready listener of every load, and
 * whether an ad can be shown after each load, dismiss and error.
 */
public class InterstitialAdsDispatcher extends AdsDispatcher<InterstitialAdUnit, ContentAdUnitFactory<InterstitialAdUnit>> {

    /**
     * Diagnostics shared by all interstitial dispatchers; it forwards to the listeners added to it.
     */
    private static final AdDiagnosticsAggregator diagnostics = new AdDiagnosticsAggregator();

    /**
     * True for the dispatcher of a poststitial (shown after an action) placement.
     */
    public final boolean poststitial;

    private AdReadyListener adReadyListener;

    /**
     * The unchecked suppression is needed for the raw factory type. poststitial stays fixed for
     * the dispatcher's whole life.
     */
    @SuppressWarnings("unchecked")
    public InterstitialAdsDispatcher(ContentAdUnitFactory adUnitFactory, IAdExecutionContext executionContext, boolean poststitial, Logger2 logger) {
        super(adUnitFactory, executionContext, diagnostics, logger);
        this.poststitial = poststitial;
    }

    public void setAdReadyListener(AdReadyListener listener) {
        this.adReadyListener = listener;
    }

    @Override
    protected IAdDiagnostics.AdType getAdType() {
        return IAdDiagnostics.AdType.INTERSTITIAL;
    }

    @Override
    public void onLoad(InterstitialAdUnit adUnit) {
        super.onLoad(adUnit);
        // Read once into a local, so both calls reach the same listener even if setAdReadyListener
        // runs in between. A null listener means no notice is given.
        AdReadyListener listener = adReadyListener;
        if (listener != null) {
            listener.onAdLoaded();
            listener.onAdReady(true);
        }
    }

    @Override
    public void onDismiss(InterstitialAdUnit adUnit) {
        super.onDismiss(adUnit);
        notifyReady();
    }

    @Override
    public void onError(InterstitialAdUnit adUnit, AdError adError) {
        super.onError(adUnit, adError);
        notifyReady();
    }

    private void notifyReady() {
        AdReadyListener listener = adReadyListener;
        if (listener != null) {
            listener.onAdReady(isAdLoaded());
        }
    }
}
