/*
 * Bridges MoPub banner callbacks to BannerAdUnitListenerAdapterBase. Each callback ignores the
 * view and calls the matching inherited handler. Failures arrive there as the string from
 * MoPubAdWrapper.formatFailureMessage rather than as a MoPubErrorCode.
 */
package com.zenrolio.foundation.advertising.mopub;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import d0.f.b.i.f.e;
import d0.f.b.i.f.g;

public class MoPubAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements MoPubView.BannerAdListener {
    private static final e log = g.a("MoPubAdListener");

    public MoPubAdListenerAdapter(MoPubView adView) {
        // Registration happens in the constructor, so creating the adapter replaces any banner
        // listener already set on that view.
        adView.setBannerAdListener(this);
    }

    public void onBannerClicked(MoPubView view) {
        onAdClicked();
    }

    public void onBannerCollapsed(MoPubView view) {
        onAdCollapsed();
    }

    public void onBannerExpanded(MoPubView view) {
        onAdExpanded();
    }

    public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
        onAdFailure(MoPubAdWrapper.formatFailureMessage(errorCode));
    }

    public void onBannerLoaded(MoPubView view) {
        onReceivedAd();
    }
}
