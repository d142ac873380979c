/*
 * Wraps one Google Mobile Ads rewarded ad as a ContentAdUnit of the mediation layer.
 * internalLoadAd requests an ad asynchronously and, on success, keeps it in loadedRewardedAd,
 * which isAdLoaded, getMediatedAdName, internalShowAd and destroyAd read or clear. Each load and
 * show step reports an AdStatus under the current mediated adapter name, then calls the matching
 * notify method of the base class. Showing attaches event callbacks that log paid revenue, report
 * dismissals and forward reward grants.
 */
package com.zenrolio.foundation.advertising.admob.rewarded;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.AdMobAdProvider;
import com.zenrolio.foundation.advertising.admob.AdsRevenueDataAdMob;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnit;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;

import unnamed.AdDismissReporter;
import unnamed.AdNetwork;
import unnamed.AdRevenueLogger;
import unnamed.AdType;
import unnamed.AnalyticsEvent2;
import unnamed.AnalyticsLogger;
import unnamed.AnalyticsParam;
import unnamed.DebugMenu;
import unnamed.IconCompatConverter;
import unnamed.ParamFactory;
import unnamed.TimeRangeFormatter;

public class AdMobRewardedAdUnit extends ContentAdUnit {
    private final Activity activity;
    private final String adUnitId;
    private final String placement;
    /**
     * Set by a successful load and cleared by destroyAd; null means nothing is ready to show.
     */
    private RewardedAd loadedRewardedAd;

    public AdMobRewardedAdUnit(Activity activity, String adUnitId, String placement) {
        super(IconCompatConverter.getLog("AdMobRewardedVideoAdUnit"));
        this.activity = activity;
        // When the debug menu is enabled and its test-rewarded-ads flag is on, a fixed ad unit id
        // replaces the one passed in; the chosen id is used for loading and for revenue logging.
        this.adUnitId = DebugMenu.isEnabled2() && ((Boolean) DebugMenu.testRewardedAds.getValue(DebugMenu.INSTANCE, DebugMenu.PROPERTIES[7])).booleanValue() ? "ca-app-pub-3940256099942544/5224354917" : adUnitId;
        // A null placement becomes an empty string, so dismiss and revenue reports get a non-null
        // value.
        this.placement = placement == null ? "" : placement;
    }

    /**
     * The item's reward details are not used; the base class is only told that a reward was
     * earned.
     */
    private void onRewardEarned(RewardItem item) {
        notifyUserEarnedReward();
    }

    @Override
    public void destroyAd() {
        // Only drops the reference, so isAdLoaded turns false and showing again needs a new load.
        this.loadedRewardedAd = null;
    }

    @Override
    public String getMediatedAdName() {
        RewardedAd rewardedAd = this.loadedRewardedAd;
        // Falls back to a generic adapter name when no ad is held, such as before the first load
        // or after destroyAd.
        return rewardedAd != null ? AdMobAdProvider.getAdapterName(rewardedAd.getResponseInfo()) : "AdMobAdapter";
    }

    @Override
    public String getName() {
        return "AdMobRewardedAdUnit";
    }

    @Override
    public void internalLoadAd() {
        final long startLoadTime = System.currentTimeMillis();
        RewardedAd.load(new AdRequest.Builder(this.adUnitId).build(), new AdLoadCallback<RewardedAd>() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                // Every load error is reported as NO_FILL, and the name here is that of a
                // previously held ad or the fallback.
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.failed());
                AdMobRewardedAdUnit.this.notifyFailed(AdError.NO_FILL);
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // Stored before the status update so getMediatedAdName reports the adapter that
                // served this ad.
                AdMobRewardedAdUnit.this.loadedRewardedAd = rewardedAd;
                // Elapsed load time in milliseconds; a 1500 ms load is logged both as the raw long
                // and as the range label TimeRangeFormatter gives for it.
                long currentTimeMillis = System.currentTimeMillis() - startLoadTime;
                AnalyticsEvent2 analyticsEvent2 = new AnalyticsEvent2("RewardedAdsLoadTime", ParamFactory.create(AnalyticsParam.stringParams, "timeRange", TimeRangeFormatter.format(currentTimeMillis), null), AnalyticsParam.longParams.create(currentTimeMillis));
                AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                analyticsLogger.logEvent(analyticsEvent2);
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.received());
                AdMobRewardedAdUnit.this.notifyLoaded();
            }
        });
        // Sent after the load call is issued, under the name of any previously held ad or the
        // fallback.
        onStatusUpdate(getMediatedAdName(), AdStatus.requesting());
    }

    @Override
    public void internalShowAd() {
        // Precondition: an ad must be loaded, since a null field makes the callback setup below
        // throw a NullPointerException.
        final RewardedAd rewardedAd = this.loadedRewardedAd;
        // Callbacks are attached before show so the showed, paid and dismissed events of this
        // showing are received.
        rewardedAd.setAdEventCallback(new RewardedAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.dismissing());
                AdDismissReporter.report(AdMobRewardedAdUnit.this.placement, AdMobRewardedAdUnit.this.getMediatedAdName(), AdType.REWARDED);
                AdMobRewardedAdUnit.this.notifyDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
                // Show failures map to INTERNAL_ERROR, with no status update.
                AdMobRewardedAdUnit.this.notifyFailed(AdError.INTERNAL_ERROR);
            }

            @Override
            public void onAdPaid(AdValue adValue) {
                // Uses the captured ad rather than the field, so revenue keeps its response info
                // even after destroyAd has cleared the field.
                AdRevenueLogger.log(AdsRevenueDataAdMob.fromResponse(AdNetwork.ADMOB, adValue.getValueMicros(), adValue.getCurrencyCode(), AdMobRewardedAdUnit.this.adUnitId, AdType.REWARDED, AdMobRewardedAdUnit.this.placement, rewardedAd.getResponseInfo()));
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.showing());
                AdMobRewardedAdUnit.this.notifyDisplayed();
            }
        });
        rewardedAd.show(this.activity, item -> onRewardEarned(item));
    }

    @Override
    public boolean isAdLoaded() {
        return this.loadedRewardedAd != null;
    }
}
