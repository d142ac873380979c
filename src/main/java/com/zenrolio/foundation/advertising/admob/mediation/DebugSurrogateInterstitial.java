/*
 * Wraps a BaseCustomEventInterstitial so that each interstitial request reaches it with the stored
 * label and server parameter, whatever the caller passed. Showing and destroying are forwarded
 * unchanged. BaseCustomEventInterstitial builds these through its static factory when debug
 * routing applies.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * Forwards interstitial requests to the target, using the label and server parameter given at construction.
 */
public class DebugSurrogateInterstitial implements CustomEventInterstitial {

	private final String label;
	private final String serverParameter;
	private final CustomEventInterstitial target;

	public DebugSurrogateInterstitial(BaseCustomEventInterstitial target, String label, String serverParameter) {
		this.target = target;
		this.label = label;
		this.serverParameter = serverParameter;
		// This makes the target's requestInterstitialAd skip the surrogate branch, so the
		// forwarded call below does not build yet another surrogate.
		target.thisInstanceIsTheSurrogate = true;
	}

	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest,
			Object extras) {
		// The incoming label and serverParameter arguments are ignored in favour of the stored
		// fields.
		target.requestInterstitialAd(listener, activity, this.label, this.serverParameter, mediationAdRequest, extras);
	}

	@Override
	public void showInterstitial() {
		target.showInterstitial();
	}

	@Override
	public void destroy() {
		target.destroy();
	}

}
