/*
 * Per-ad-unit loader state for interstitials, created by BaseInterstitialAds. The constructor
 * builds a WeakAdExecutionContext on the given scheduler and an InterstitialBidCoordinator over
 * that context. InterstitialAdUnitFactory reads these together with config, activity and targeting
 * info when it creates units. The mutable fields are written from outside: BaseInterstitialAds
 * sets activity, lastLoadTime and paused in start and stop.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.android.advertising.integration.AdLoader;
import com.zenrolio.foundation.android.advertising.provider.WeakAdExecutionContext;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.general.tasks.basics.Scheduler;

public final class InterstitialWaterfall extends AdLoader<InterstitialAdUnit> {
    public final InterstitialAdConfig config;
    public final boolean poststitial;

    public final InterstitialBidCoordinator mediation;
    public final IAdExecutionContext executionContext;
    /**
     * A value of 0 means the first load has not been scheduled yet.
     */
    public long lastLoadTime;
    public InterstitialAdsDispatcher dispatcher;
    public Activity activity;
    /**
     * Starts as true, so app lifecycle pause and resume skip this waterfall until start is called
     * for it.
     */
    public boolean paused = true;

    public InterstitialWaterfall(InterstitialAdConfig config, Scheduler scheduler, IUserTargetingInformation targetingInfo, boolean poststitial, Logs log) {
        super(config, scheduler, targetingInfo, log);
        this.poststitial = poststitial;
        this.config = config;
        this.executionContext = new WeakAdExecutionContext(scheduler);
        this.mediation = new InterstitialBidCoordinator(this.executionContext);
    }
}
