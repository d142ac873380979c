/*
 * Wraps a MoPubWrapper banner and its MoPubAdListenerAdapter behind the d_2 interface so callers
 * can start, observe, hand off and destroy one ad. The static create methods build the wrapper and
 * call a_2.a with it and the size. They then register a new listener adapter as the banner
 * listener before returning the request. Listeners passed to addListener are attached to that same
 * adapter, and nothing loads until start calls loadAd.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.a.c.a.d_2;
import com.zenrolio.foundation.android.a.c.a.h;
import com.zenrolio.foundation.android.a.c.c_2;
import com.zenrolio.foundation.android.a.d.a.a_2;
import com.zenrolio.foundation.j.r;

public class MoPubCacheableAdRequest implements d_2
{
	private final MoPubWrapper moPubWrapper;
	private final MoPubAdListenerAdapter moPubAdListenerAdapter;

	public MoPubCacheableAdRequest(MoPubWrapper moPubWrapper, MoPubAdListenerAdapter moPubAdListenerAdapter)
	{
		this.moPubWrapper = moPubWrapper;
		this.moPubAdListenerAdapter = moPubAdListenerAdapter;
	}

	public void destroy()
	{
		moPubWrapper.destroy();
	}

	public void handleReceivedAd(h handler)
	{
		// The wrapper object itself, not a separate view, is what the handler receives.
		handler.onReceivedAd(moPubWrapper);
	}

	public void start()
	{
		moPubWrapper.loadAd();
	}

	public void addListener(IAdUnitListener listener)
	{
		moPubAdListenerAdapter.addListener(listener);
	}

	public static d_2 create(Activity activity, String adUnitId, IUserTargetingInformation targetingInformation, r size)
	{
		// Passing a null factory makes the other overload skip its setMediatedAdHelperFactory
		// call.
		return create(activity, adUnitId, targetingInformation, size, null);
	}

	public static d_2 create(Activity activity, String adUnitId,
		IUserTargetingInformation targetingInformation, r size, c_2 mediatedAdHelperFactory)
	{
		MoPubWrapper moPubWrapper = new MoPubWrapper(activity, adUnitId, targetingInformation, size);
		a_2.a(moPubWrapper, size);
		MoPubAdListenerAdapter listenerAdapter = new MoPubAdListenerAdapter(moPubWrapper);
		// The adapter is registered here, before any start call, so callbacks from the later
		// loadAd reach it and its listeners.
		moPubWrapper.setBannerAdListener(listenerAdapter);
		
		if (mediatedAdHelperFactory != null)
		{
			moPubWrapper.setMediatedAdHelperFactory(mediatedAdHelperFactory);
		}
		
		return new MoPubCacheableAdRequest(moPubWrapper, listenerAdapter);
	}
}
