/*
 * Turns a bid JSON object into a banner ad request coordinated by the shared bid coordinator. The
 * tags go into the coordinator's tag set, cleared first when the bid is marked top. The
 * coordinator's m method receives the wait value and a factory that builds the real request from
 * the context later. getCandidateSizes picks the banner sizes from which size-specific ids the
 * JSON contains.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import d0.f.b.c.j.c.f.f;
import d0.f.b.c.j.d.k.c;
import d0.f.b.i.f.e;
import d0.f.b.i.f.g;
import d0.f.b.m.n;

import org.json.JSONException;
import org.json.JSONObject;

public class BidActivationAdmobAdapter extends BaseCustomEventBanner {
    public static final String MOPUB_JS_TAG_AD_UNIT_ID_KEY = "mopub_id";
    public static final String PRICE_KEY = "price";
    public static final String TAGS_KEY = "tags";
    public static final String TOP_OF_STACK_KEY = "top";
    private static final e log = g.a("BidActivationAdmobAdapter");
    public static final n[] CANDIDATE_SIZES_ALL = {BaseAdmobEventBanner.ADSIZE_728x90, BaseAdmobEventBanner.ADSIZE_320x50};
    public static final n[] CANDIDATE_SIZES_LARGE = {BaseAdmobEventBanner.ADSIZE_728x90};
    public static final n[] CANDIDATE_SIZES_SMALL = {BaseAdmobEventBanner.ADSIZE_320x50};

    public BidActivationAdmobAdapter() {
        super(log);
    }

    @Override
    public d0.f.b.c.j.c.f.e createBannerAdRequest(final Context context, n adSize, JSONObject json, n maxAdSize) throws JSONException {
        // getString throws JSONException when "tags" is missing, so a bid without tags creates no
        // request.
        String tags = json.getString("tags");
        // The price is only read to require it: a missing or non-numeric value throws
        // JSONException, and the number is discarded.
        json.getDouble("price");
        // optBoolean gives false when "top" is absent, so the tag set is then added to, not reset.
        boolean topOfStack = json.optBoolean(TOP_OF_STACK_KEY);
        final c bidCoordinator = getBidCoordinator();
        // For a top bid, "mopub_id" is required; it is logged and stored in f, and the old tags
        // are cleared before the new ones go in.
        if (topOfStack) {
            String mopubAdUnitId = json.getString("mopub_id");
            bidCoordinator.a_4.b("activate mopub ad unit %s", mopubAdUnitId);
            bidCoordinator.f = mopubAdUnitId;
            bidCoordinator.e.clear();
        }
        // Tags are comma-separated and trimmed, for example "a, b" adds "a" and "b"; an empty
        // string adds one empty tag.
        for (String tag : tags.split(",")) {
            bidCoordinator.e.add(tag.trim());
        }
        // optString gives an empty string when "wait" is absent. The factory defers building the
        // request until create is called, using the context captured here.
        return bidCoordinator.m(json.optString("wait"), new f() {
            @Override // d0.f.b.c.j.c.f.f
            public d0.f.b.c.j.c.f.e create() {
                return (d0.f.b.c.j.c.f.e) bidCoordinator.e(context);
            }
        });
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }

    @Override
    public n[] getCandidateSizes(JSONObject json) {
        // Both ids give both sizes, only "id728x90" gives the large size, and any JSON without
        // "id728x90" gives the 320x50 size, even without "id320x50".
        if (json.has("id728x90")) {
            return json.has("id320x50") ? CANDIDATE_SIZES_ALL : CANDIDATE_SIZES_LARGE;
        }
        return CANDIDATE_SIZES_SMALL;
    }
}
