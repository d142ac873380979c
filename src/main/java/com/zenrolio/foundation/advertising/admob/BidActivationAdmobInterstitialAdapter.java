/*
 * Turns a bid JSON object into an interstitial ad request through the shared bid coordinator. A
 * top bid first stores the required "mopub_id" and clears the old tags, then every comma-separated
 * tag is trimmed and added. The coordinator's m method gets the wait value and a factory that
 * builds the request from the context when called.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import d0.f.b.c.j.c.f.h;
import d0.f.b.c.j.d.k.j;
import d0.f.b.i.f.e;
import d0.f.b.i.f.g;

import org.json.JSONException;
import org.json.JSONObject;

public class BidActivationAdmobInterstitialAdapter extends BaseCustomEventInterstitial {
    private static final e log = g.a("BidActivationAdmobInterstitialAdapter");

    public BidActivationAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    public d0.f.b.c.j.c.f.g createInterstitialAdRequest(final Context context, JSONObject json) throws JSONException {
        String tags = json.getString("tags");
        // Read only so that a missing or non-numeric price throws JSONException; the value is not
        // used.
        json.getDouble("price");
        // optBoolean treats an absent "top" as false, so the existing tags are kept and added to.
        boolean topOfStack = json.optBoolean("top");
        final j bidCoordinator = getBidCoordinator();
        if (topOfStack) {
            String mopubAdUnitId = json.getString("mopub_id");
            bidCoordinator.a_4.b("activate mopub ad unit %s", mopubAdUnitId);
            bidCoordinator.f = mopubAdUnitId;
            bidCoordinator.e.clear();
        }
        // For example "a, b" adds "a" and "b"; an empty tags string adds one empty tag.
        for (String tag : tags.split(",")) {
            bidCoordinator.e.add(tag.trim());
        }
        // An absent "wait" becomes an empty string; the request is built from the captured context
        // only when create is called.
        return bidCoordinator.m(json.optString("wait"), new h() {
            @Override // d0.f.b.c.j.c.f.h
            public d0.f.b.c.j.c.f.g create() {
                return (d0.f.b.c.j.c.f.g) bidCoordinator.e(context);
            }
        });
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }
}
