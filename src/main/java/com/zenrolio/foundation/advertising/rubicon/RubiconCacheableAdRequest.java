/*
 * Adapts a RubiconAdWrapper and its RubiconAdListenerAdapter to the d_2 interface, and hands out
 * the RFMAdView rather than the wrapper. create builds the wrapper, which triggers the one-time
 * SDK setup, and attaches the listener adapter. It then calls a_2.a with the view and an r built
 * from the request's width and height. start loads the ad, and destroy tears down the view.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IAdUnitListener;
import com.zenrolio.foundation.android.a.c.a.d_2;
import com.zenrolio.foundation.android.a.c.a.h;
import com.zenrolio.foundation.android.a.d.a.a_2;
import com.zenrolio.foundation.j.r;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconCacheableAdRequest implements d_2
{
	public static final String FASTLANE_ID = "fastlane";	
	public static final String ACCOUNT_ID_KEY = "account_id";

	private final RubiconAdWrapper rubiconAdWrapper;
	private final RubiconAdListenerAdapter rubiconAdListenerAdapter;

	public RubiconCacheableAdRequest(RubiconAdWrapper rubiconAdWrapper,
		RubiconAdListenerAdapter rubiconAdListenerAdapter)
	{
		this.rubiconAdWrapper = rubiconAdWrapper;
		this.rubiconAdListenerAdapter = rubiconAdListenerAdapter;
	}

	public void destroy()
	{
		rubiconAdWrapper.destroyView();
	}

	public void handleReceivedAd(h handler)
	{
		// Handlers get the raw RFMAdView, unlike the MoPub request, which passes its wrapper.
		handler.onReceivedAd(rubiconAdWrapper.getView());
	}

	public void start()
	{
		rubiconAdWrapper.load();
	}

	public void addListener(IAdUnitListener listener)
	{
		rubiconAdListenerAdapter.addListener(listener);
	}

	public static d_2 create(Context context, RFMAdRequest requestParams)
	{
		RubiconAdWrapper rubiconAdWrapper = RubiconAdWrapper.create(context, requestParams);
		// Constructing the adapter registers it as the view listener, so it exists before start
		// can trigger any callback.
		RubiconAdListenerAdapter listenerAdapter = new RubiconAdListenerAdapter(rubiconAdWrapper);
		a_2.a(rubiconAdWrapper.getView(), new r(requestParams.getRFMAdWidth(), requestParams.getRFMAdHeight()));
		return new RubiconCacheableAdRequest(rubiconAdWrapper, listenerAdapter);
	}
}
