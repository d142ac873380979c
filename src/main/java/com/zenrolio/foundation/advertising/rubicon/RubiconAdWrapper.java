/*
 * Creates and holds one RFMAdView, sized from its RFMAdRequest, plus static helpers that build
 * requests and keep a shared fastlane request. create runs the one-time SDK setup before building
 * a wrapper. Callers set a listener, call load, and call destroyView when done.
 * getCurrentFastlaneAdRequest stamps the stored request with a fixed targeting map each time it is
 * read.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.j.r;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMAdView;
import com.syrodex.sdk.RFMAdViewListener;
import com.syrodex.util.RFMLog;

import java.util.HashMap;

public class RubiconAdWrapper 
{
	private static final String SERVER_NAME = "http://mrp.rubiconproject.com/";
	
	/**
	 * Shared by every wrapper in the process; each setCurrentFastlaneAdRequest call replaces it,
	 * and it may be null.
	 */
	private static RFMAdRequest currentFastlaneAdRequest;
	
	private static boolean initialized;

	private final RFMAdRequest rubiconRequestParams;
	private final RFMAdView rubiconView;

	private RubiconAdWrapper(Context context, RFMAdRequest requestParams)
	{
		rubiconView = new RFMAdView(context);

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Width and height are converted from dp to pixels. For example, 320 dp at density 2.0
		// gives 640 pixels, and the int cast drops any fraction.
		rubiconView.setLayoutParams(new RelativeLayout.LayoutParams(
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, requestParams.getRFMAdWidth(),
				metrics),
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, requestParams.getRFMAdHeight(),
				metrics)));

		this.rubiconRequestParams = requestParams;
	}

	public static RubiconAdWrapper create(Context context, RFMAdRequest rubiconRequest)
	{
		ensureInitialized();
		return new RubiconAdWrapper(context, rubiconRequest);
	}

	public static void setCurrentFastlaneAdRequest(RFMAdRequest currentFastlaneAdRequest)
	{
		RubiconAdWrapper.currentFastlaneAdRequest = currentFastlaneAdRequest;
	}

	public static RFMAdRequest getCurrentFastlaneAdRequest()
	{
		if (currentFastlaneAdRequest != null)
		{
			// Each read builds a new one-entry map and sets it on the stored request; when nothing
			// is stored, the method returns null and sets nothing.
			HashMap<String, String> targetingParams = new HashMap<String, String>();
			targetingParams.put("adp_version", "mp_adp_1.2.0");
			currentFastlaneAdRequest.setTargetingParams(targetingParams);
		}
		return currentFastlaneAdRequest;
	}

	public static RFMAdRequest createRequest(String accountId, String loadUrl, r size)
	{
		RFMAdRequest adRequest = new RFMAdRequest();
		adRequest.setRFMParams(SERVER_NAME, accountId, loadUrl);
		adRequest.setAdDimensionParams(size.b, size.a);
		return adRequest;
	}
	
	public void setViewListener(RFMAdViewListener listener)
	{
		rubiconView.setRFMAdViewListener(listener);
	}
	
	public void load()
	{
		rubiconView.requestRFMAd(this.rubiconRequestParams);
	}
	
	public RFMAdView getView()
	{
		return rubiconView;
	}

	public void destroyView()
	{
		rubiconView.rfmAdViewDestroy();
	}
	
	public static void ensureInitialized()
	{
		if (!initialized)
		{
			RFMLog.setRFMLogLevel(2);
			// On SDK levels below 14 the closer is not registered, yet the flag below still marks
			// setup as done.
			if (Build.VERSION.SDK_INT >= 14)
			{
				RubiconAdCloserHack.register();
			}
		}
		// Set outside the if, so the log level and closer registration run only on the first call.
		initialized = true;
	}
}
