/*
 * Wraps an AdMobAdWrapper banner and its listener adapter behind the e interface, so callers can
 * subscribe, start the load, take the loaded AdView and destroy it. create builds both parts and
 * records the view's size before returning, and start, destroy and the search modifier are passed
 * straight to the wrapper.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.google.android.gms.ads.AdView;

import d0.f.b.c.j.c.f.e;
import d0.f.b.c.j.c.f.j;
import d0.f.b.c.j.d.k.a;
import d0.f.b.m.n;

public class AdmobCacheableBannerAdRequest implements e {
    private final AdmobAdListenerAdapter adListenerAdapter;
    private final AdMobAdWrapper adWrapper;

    private AdmobCacheableBannerAdRequest(AdMobAdWrapper adMobAdWrapper, AdmobAdListenerAdapter admobAdListenerAdapter) {
        this.adWrapper = adMobAdWrapper;
        this.adListenerAdapter = admobAdListenerAdapter;
    }

    public static e create(Context context, String adUnitId, n adSize, IUserTargetingInformation iUserTargetingInformation) {
        AdMobAdWrapper adMobAdWrapper = new AdMobAdWrapper(context, adUnitId, adSize, iUserTargetingInformation);
        AdView view = adMobAdWrapper.getView();
        // The view is stored in the static map a.b with the size it was created for, before any
        // load starts.
        a.b.put(view, adSize);
        // The listener adapter is bound to the wrapper's view, so callbacks from that view reach
        // the listeners added through addListener.
        return new AdmobCacheableBannerAdRequest(adMobAdWrapper, new AdmobAdListenerAdapter(adMobAdWrapper.getView()));
    }

    @Override // d0.f.b.c.j.c.f.e
    public void addListener(IBannerAdUnitListener iBannerAdUnitListener) {
        this.adListenerAdapter.addListener(iBannerAdUnitListener);
    }

    @Override // d0.f.b.c.j.c.f.e
    public void destroy() {
        this.adWrapper.destroy();
    }

    @Override // d0.f.b.c.j.c.f.e
    public String getSearchModifier() {
        return this.adWrapper.getSearchModifier();
    }

    @Override // d0.f.b.c.j.c.f.e
    public void handleReceivedAd(j receiver) {
        // Gives the wrapper's AdView to the receiver; this method itself does not check whether a
        // load has finished.
        receiver.onReceivedAd(this.adWrapper.getView());
    }

    @Override // d0.f.b.c.j.c.f.e
    public void start() {
        this.adWrapper.loadAd();
    }
}
