/*
 * Builds ad units for one InterstitialWaterfall from the waterfall's state at call time, so create
 * uses whatever activity BaseInterstitialAds.start last set. create also attaches an
 * InterstitialStatusListener to each new unit. createStatic passes the waterfall's execution
 * context to the config's createStaticAdUnit.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.ContentAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

public class InterstitialAdUnitFactory implements ContentAdUnitFactory {

    public final InterstitialWaterfall waterfall;

    public InterstitialAdUnitFactory(InterstitialWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public Object create() {
        InterstitialAdConfig config = this.waterfall.config;
        InterstitialAdUnit interstitialAdUnit = config.createAdUnit(
                waterfall.activity,
                waterfall.executionContext,
                waterfall.mediation,
                waterfall.targetingInfo);
        interstitialAdUnit.setAdStatusListener(new InterstitialStatusListener(this, config.isPoststitial(), interstitialAdUnit));
        return interstitialAdUnit;
    }

    @Override
    public Object createStatic() {
        return this.waterfall.config.createStaticAdUnit(waterfall.executionContext);
    }
}
