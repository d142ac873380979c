/*
 * Builds an interstitial ad request from JSON server parameters and routes it through a bid
 * coordinator. The "slot" and "app" keys are required, while lifespan, bid timeout and the wait
 * flag are optional; the coordinator registers a fixed slot name, then fetches and returns the
 * request.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb.AmazonDTBCacheableInterstitialAdRequest;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonDTBAdUnitConfiguration;

import g.f.b.c.l.c.f.AdRequest;
import g.f.b.c.l.d.k.BidCoordinator;
import g.f.b.i.f.Logger;
import g.f.b.i.f.LoggerFactory;
import g.f.b.m.BidMode;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonDTBAdmobInterstitialAdapter extends BaseCustomEventInterstitial {

	private static final Logger log = LoggerFactory.getLogger("AmazonDTBAdmobInterstitialAdapter");

    public AmazonDTBAdmobInterstitialAdapter() {
		super(log);
	}

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AmazonDTBAdUnitConfiguration.class;
    }

	@Override
	public AdRequest createInterstitialAdRequest(Context context, JSONObject parameters) throws JSONException {
		// getString throws JSONException when "slot" or "app" is absent, and the exception
		// propagates to the caller.
		String slotId = parameters.getString("slot");
		String applicationKey = parameters.getString("app");
        // optDouble yields NaN when the key is missing, so an absent lifespan reaches the request
        // as NaN.
        double impressionLifeSpan = parameters.optDouble("lifespan");

        // A missing "bid_timeout" likewise becomes NaN and is passed unchanged to fetchAd.
        double bidTimeout = parameters.optDouble("bid_timeout");
        BidCoordinator bidProvider = getBidCoordinator();
        AdRequest createInterstitialAsync = AmazonDTBCacheableInterstitialAdRequest.create(
			context,
			bidProvider,
			applicationKey,
			slotId,
			getUserTargetingInformation(),
            getMediatedAdHelperFactory(),
            impressionLifeSpan);
        // optBoolean returns false when "wait" is absent.
        boolean waitForBids = parameters.optBoolean("wait");

		// The slot name registered here is the same string that fetchAd uses below.
		bidProvider.registerSlot("amazon_interstitial");
		AdRequest ad = (AdRequest) bidProvider.fetchAd("amazon_interstitial", BidMode.DEFAULT, createInterstitialAsync, waitForBids, bidTimeout);

		return ad;
	}
}
