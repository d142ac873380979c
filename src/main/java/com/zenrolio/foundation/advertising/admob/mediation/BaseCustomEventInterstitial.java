/*
 * Serves AdMob custom-event interstitial requests, optionally routing each one through a debug
 * surrogate. When analytics settings are enabled, a surrogate factory has been set and this
 * instance is not itself a surrogate's target, requestInterstitialAd builds a surrogate and
 * forwards the request to it. Later showInterstitial and destroy calls then go to that surrogate.
 * Otherwise the request is checked for a listener, provider enablement and successful
 * initialization, then passed to requestAdHelper with a wrapper that turns InterstitialAdListener
 * callbacks into CustomEventInterstitialListener calls.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.app.Activity;

import functions.Factory;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.requests.InterstitialAdListener;
import com.zenrolio.foundation.android.advertising.support.AdProviderRegistry;
import com.zenrolio.foundation.common.logging.Logger2;
import com.zenrolio.foundation.analytics.AnalyticsHost;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public abstract class BaseCustomEventInterstitial extends BaseAdmobEventInterstitial implements CustomEventInterstitial {
	/**
	 * Set to true by DebugSurrogateInterstitial on its target, so that the target's own request
	 * takes the direct path instead of building another surrogate.
	 */
	public boolean thisInstanceIsTheSurrogate; // just a flag.

	/**
	 * Shared by every instance; while it is null, requests are never routed through a surrogate.
	 */
	private static Factory<DebugSurrogateInterstitial> surrogateFactory;

	/**
	 * Non-null only after a request was routed through the surrogate; it then decides where
	 * showInterstitial and destroy go.
	 */
	private CustomEventInterstitial debugSurrogate;

	public static void setDebugSwitcheroo(Factory<DebugSurrogateInterstitial> factory) {
		surrogateFactory = factory;
	}

	protected BaseCustomEventInterstitial(Logger2 log) {
		super(log);
	}

	@Override
	public void requestInterstitialAd(final CustomEventInterstitialListener listener, final Activity activity, final String label, final String serverParameter,
			final MediationAdRequest mediationAdRequest, final Object extras) {
		// All three conditions must hold; the flag check stops a surrogate's target from recursing
		// into a new surrogate.
		if (AnalyticsHost.getSettings().isEnabled() && (!thisInstanceIsTheSurrogate) && (surrogateFactory != null)) {
			debugSurrogate = surrogateFactory.Invoke();
			debugSurrogate.requestInterstitialAd(listener, activity, label, serverParameter, mediationAdRequest, extras);
		}
		else {
			requestInterstitialAdInternal(listener, activity, label, serverParameter, mediationAdRequest);
		}
	}

	protected void requestInterstitialAdInternal(final CustomEventInterstitialListener listener, final Activity activity, final String label, final String serverParameter,
			final MediationAdRequest mediationAdRequest) {
		// With no listener there is no way to report failure, so the request is dropped with only
		// a warning.
		if (listener == null) {
			log.warn("listener is null!");
			return;
		}

		if (shouldFailNonPersonalizedAds()) {
			log.error("Non-personalized ads are not supported");
			listener.onFailedToReceiveAd();
			return;
		}

		// A false result from initializeRequest is reported to the listener as a failed load, and
		// no ad is requested.
		if (!initializeRequest(mediationAdRequest, getAdType(), label)) {
			listener.onFailedToReceiveAd();
			return;
		}

		requestAdHelper(new AdListenerWrapper(listener), activity, label, serverParameter);
	}

	protected abstract Class<? extends AdUnitConfiguration> getAdType();

	/**
	 * Fails the request whenever the provider registry does not have this ad type enabled.
	 */
	protected boolean shouldFailNonPersonalizedAds() {
		return !AdProviderRegistry.isEnabled(getAdType());
	}

	@Override
	public void showInterstitial() {
		if (debugSurrogate != null) {
			debugSurrogate.showInterstitial();
		}
		else {
			show();
		}
	}

	@Override
	public void destroy() {
		if (debugSurrogate != null) {
			debugSurrogate.destroy();
		}
		else {
			super.destroy();
		}
	}

	/**
	 * isShown tracks whether the ad is on screen, so a failure after showing also closes the
	 * screen for the listener.
	 */
	private static class AdListenerWrapper implements InterstitialAdListener {

		private boolean isShown;
		private CustomEventInterstitialListener listener;

		public AdListenerWrapper(CustomEventInterstitialListener listener) {
			this.listener = listener;
		}

		@Override
		public void onAdFailure() {
			listener.onFailedToReceiveAd();
			// For example, onAdShown followed by onAdFailure yields onPresentScreen,
			// onFailedToReceiveAd, then onDismissScreen.
			if (isShown) {
				onAdDismissed();
			}
		}

		@Override
		public void onReceivedAd() {
			listener.onReceivedAd();
		}

		@Override
		public void onAdShown() {
			isShown = true;
			listener.onPresentScreen();
		}

		@Override
		public void onAdDismissed() {
			listener.onDismissScreen();
			isShown = false;
		}

	}

}
