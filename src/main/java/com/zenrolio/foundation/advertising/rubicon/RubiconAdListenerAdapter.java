/*
 * Turns RFMAdView callbacks into the received, failed and clicked events of
 * AdUnitListenerAdapterBase. The constructor registers the adapter as the wrapper's view listener.
 * The adReceivedSignaled flag lets didDisplayAd and didFailedToDisplayAd act only while
 * onAdReceived has not fired.
 */
package com.zenrolio.foundation.advertising.rubicon;

import com.zenrolio.foundation.advertising.provider.AdUnitListenerAdapterBase;
import com.syrodex.sdk.RFMAdView;
import com.syrodex.sdk.RFMAdViewListener;

public class RubiconAdListenerAdapter extends AdUnitListenerAdapterBase implements RFMAdViewListener
{
	/**
	 * Set by onAdReceived and never cleared in this class.
	 */
	private boolean adReceivedSignaled;
	
	public RubiconAdListenerAdapter(RubiconAdWrapper rubiconAdWrapper)
	{
		rubiconAdWrapper.setViewListener(this);
	}

	@Override
	public void onAdRequested(RFMAdView view, String adURL, boolean willExpand)
	{
	}

	@Override
	public void onAdReceived(RFMAdView view)
	{
		adReceivedSignaled = true;
		onReceivedAd();	
	}

	@Override
	public void onAdFailed(RFMAdView view)
	{
		onFailedToReceiveAd("No ad received.");
	}

	@Override
	public void onAdStateChangeEvent(RFMAdView view, RFMAdViewEvent event)
	{
		if (event == RFMAdViewEvent.FULL_SCREEN_AD_WILL_DISPLAY)
		{
			// A full-screen ad about to display is counted as a click, and other state events are
			// ignored.
			onAdClicked();
		}
	}

	@Override
	public void onAdResized(RFMAdView view, int width, int height)
	{
	}

	@Override
	public void didDisplayAd(RFMAdView view)
	{
		if (!adReceivedSignaled)
		{
			onReceivedAd();
		}
	}

	@Override
	public void didFailedToDisplayAd(RFMAdView view, String errorMessage)
	{
		if (!adReceivedSignaled)
		{
			// After a successful receive, a display failure is not reported, because listeners
			// have already had a received event.
			onFailedToReceiveAd("Failed to display ad.");
		}
	}
}
