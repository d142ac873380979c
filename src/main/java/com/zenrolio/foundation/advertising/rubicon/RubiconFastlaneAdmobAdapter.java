/*
 * Custom event banner that serves a fastlane RFM ad through BaseCustomEventBanner in either 728x90
 * or 320x50. Its overrides supply fixed candidate sizes whatever the JSON holds, pick the best
 * size with RubiconAdUnitConfiguration.selectBestSize, and default to 320x50. createAdRequest
 * reads lifespan, bid_timeout and wait from the JSON and builds a fastlane cacheable request from
 * RubiconAdmobAdapter's parameters. It then passes that request to b_2.a under the name "rubicon".
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.adapter.rubicon.RubiconFastlaneCacheableAdRequest;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconFastlaneAdUnitConfiguration;
import com.zenrolio.foundation.android.a.c.a.d_2;
import com.zenrolio.foundation.android.a.d.a.b_2;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;
import com.zenrolio.foundation.j.r;

import org.json.JSONException;
import org.json.JSONObject;

public class RubiconFastlaneAdmobAdapter extends BaseCustomEventBanner {
    private static final f log = h.a("RubiconFastlaneAdmobAdapter");

    public static final r[] CANDIDATE_SIZES = {
         ADSIZE_728x90, ADSIZE_320x50
    };

    public RubiconFastlaneAdmobAdapter() {
        super(log);
    }

    @Override
    protected r[] getCandidateSizes(JSONObject json) {
        return CANDIDATE_SIZES;
    }

    @Override
    protected r selectBestSize(r nominalSize, r[] availableSizes) {
        return RubiconAdUnitConfiguration.selectBestSize(nominalSize, availableSizes);
    }

    @Override
    protected r getDefaultSize() {
        return ADSIZE_320x50;
    }

    @Override
    protected d_2 createAdRequest(Activity activity, r size, JSONObject json, r fallback) throws JSONException {
        // optDouble returns NaN when a key is missing or not numeric, so an absent lifespan or
        // bid_timeout passes NaN further on.
        double lifespan = json.optDouble("lifespan");
        double bidTimeout = json.optDouble("bid_timeout");
        final d_2 fastlane = RubiconFastlaneCacheableAdRequest.create(activity, RubiconAdmobAdapter.createRequestParameters(json, size), lifespan);
        // optBoolean returns false when "wait" is absent.
        final d_2 adRequest = b_2.a("rubicon", size, fastlane, json.optBoolean("wait"), bidTimeout);
        return adRequest;
    }

    @Override
    protected Class getAdType() {
        return RubiconFastlaneAdUnitConfiguration.class;
    }
}
