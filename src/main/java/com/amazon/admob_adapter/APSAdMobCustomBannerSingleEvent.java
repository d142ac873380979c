/*
 * Handles a banner request from a mediation network. It parses the JSON server parameters for an
 * app id, a slot and a price point, and registers the app at most once through a shared static
 * flag. It then builds an extras bundle for the slot at a fixed 320x50 size and passes the request
 * to the parent banner event, with the price point in place of the raw parameters. A parse failure
 * reports error code 3 to the listener and returns before the parent is called.
 */
package com.amazon.admob_adapter;

import android.content.Context;
import android.os.Bundle;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

import video.VideoAd;

public class APSAdMobCustomBannerSingleEvent extends APSAdMobCustomBannerEvent {
    public APSAdMobCustomBannerSingleEvent() {
        super();
    }

    @Override
    public void onVideoCompleted(VideoAd pSVideoAd) {}

    @Override
    public void requestBannerAd(
            Context context,
            CustomEventBannerListener listener,
            String serverParameters,
            AdSize adSize,
            MediationAdRequest mediationAdRequest,
            Bundle bundle) {

        String slotUUID = "";
        // The extras bundle always asks for 320x50, whatever adSize the caller passed; adSize
        // itself is only forwarded to the parent.
        int width = 320;
        int height = 50;
        String pricePoint = "";

        try {
            JSONObject serverParametersJsonObject = new JSONObject(serverParameters);

            // Read the publisher app id, slot and price point from the server parameters.
            String publisherAppID = serverParametersJsonObject.getString("app");
            slotUUID = serverParametersJsonObject.getString("slot");
            pricePoint = serverParametersJsonObject.getString("pricePoint");

            // Initialize the Mobile ads SDK if needed.
            if (!APSAdMobAdapterUtils.isInitialized) {
                // Once this flag is set, every later request skips registration and the publisher
                // app id it carries.
                APSAdMobAdapterUtils.isInitialized = true;
                AdRegistration.getInstance(publisherAppID, context);
            }

        } catch (JSONException o_O) {
            // org.json's getString throws JSONException for a missing key as well as for malformed
            // JSON. Returning here keeps the parent from being called with an empty slot and price
            // point.
            listener.onAdFailedToLoad(
                    new AdError(
                            3,
                            "Failed to parse server params",
                            "com.amazon.device.ads"));
            return;
        }

        Bundle extrasBundle = DTBAdUtil.createAdMobBannerRequestBundle(slotUUID, width, height);

        // The price point takes the serverParameters position, so the parent receives only that
        // string and not the JSON.
        super.requestBannerAd(
                context, listener, pricePoint, adSize, mediationAdRequest, extrasBundle);
    }
}
