/*
 * In-house banner listener whose two overrides only delegate to the base adapter, so behaviour
 * matches BannerAdUnitListenerAdapterBase.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;

public class InHouseAdListenerAdapter extends BannerAdUnitListenerAdapterBase {
    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onReceivedAd() {
        super.onReceivedAd();
    }
}
