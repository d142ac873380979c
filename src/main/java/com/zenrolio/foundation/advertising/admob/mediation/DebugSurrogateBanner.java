/*
 * Wraps a BaseCustomEventBanner so that every banner request reaches it with the label and server
 * parameter fixed at construction. The values passed by the caller are ignored, and destroy is
 * passed straight through.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Forwards banner requests to the target, using the label and server parameter given at construction.
 */
public class DebugSurrogateBanner implements CustomEventBanner {

	private final String label;
	private final String serverParameter;
	private final BaseCustomEventBanner target;

	public DebugSurrogateBanner(BaseCustomEventBanner target, String label, String serverParameter) {
		this.target = target;
		this.label = label;
		this.serverParameter = serverParameter;
		// Marking the target tells it that it sits behind a surrogate, so it can serve the
		// forwarded request itself.
		target.thisInstanceIsTheSurrogate = true;
	}

	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest,
			Object extras) {
		// The label and serverParameter arguments are replaced by the stored fields.
		target.requestBannerAd(listener, activity, this.label, this.serverParameter, adSize, mediationAdRequest, extras);
	}

	@Override
	public void destroy() {
		target.destroy();
	}

}
