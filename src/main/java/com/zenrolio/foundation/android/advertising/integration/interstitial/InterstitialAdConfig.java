/*
 * Abstract description of one interstitial ad unit: an id passed to AdUnitSource plus a
 * poststitial flag. Subclasses supply createAdUnit, which InterstitialAdUnitFactory calls with the
 * waterfall's activity, execution context, bid coordinator and targeting info. The factory also
 * hands isPoststitial to the status listener it attaches.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.integration.AdUnitSource;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;

public abstract class InterstitialAdConfig extends AdUnitSource<InterstitialAdUnit> {

    private final boolean isPoststitial;

    public InterstitialAdConfig(String adUnitId, boolean isPoststitial) {
        super(adUnitId);
        this.isPoststitial = isPoststitial;
    }

    public boolean isPoststitial() {
        return isPoststitial;
    }

    public abstract InterstitialAdUnit createAdUnit(Activity activity, IAdExecutionContext executionContext, InterstitialBidCoordinator mediation, IUserTargetingInformation targetingInfo);
}
