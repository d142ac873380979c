/*
 * Bridges AdMob AdView callbacks to BannerAdUnitListenerAdapterBase notifications through an inner
 * AdListener that is installed when the adapter is built.
 */
package com.zenrolio.foundation.advertising.admob;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import d0.f.b.i.d_2;

public class AdmobAdListenerAdapter extends BannerAdUnitListenerAdapterBase {

    public class AdmobAdListenerInner extends AdListener {
        private AdmobAdListenerInner() {
        }

        @Override
        public void onAdClicked() {
            AdmobAdListenerAdapter.this.onAdClicked();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The failure reason passed on is built by d_2.b from the text "Error code " and the
            // raw integer, without decoding it.
            AdmobAdListenerAdapter.this.onAdFailure(d_2.b("Error code ", errorCode));
        }

        @Override
        public void onAdLoaded() {
            AdmobAdListenerAdapter.this.onReceivedAd();
        }

        @Override
        public void onAdOpened() {
            AdmobAdListenerAdapter.this.onAdExpanded();
        }
    }

    /**
     * Replaces any listener already set on the view, so that view's callbacks now go only through
     * this adapter.
     */
    public AdmobAdListenerAdapter(AdView adView) {
        adView.setAdListener(new AdmobAdListenerInner());
    }
}
