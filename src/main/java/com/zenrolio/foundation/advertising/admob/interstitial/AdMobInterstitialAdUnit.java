/*
 * Wraps a Google Mobile Ads interstitial as an InterstitialAdUnit. internalLoadAd requests an ad,
 * and its callback stores the ad and works out which mediated network filled it. internalShowAd
 * attaches full-screen callbacks and shows the ad on the held Activity. Results go back through
 * the base class's notify methods, and provider events go to LoggingAdStatusListener. The
 * AdmobMediationHelper builds the request and reports custom mediation status; the name it records
 * on a received status later labels ads whose adapter is neither Google's nor Huawei's.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.AdmobMediationHelper;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.LoggingAdStatusListener;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.layout.Size2;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobInterstitialAdUnit extends InterstitialAdUnit
{
    private static final String AD_MOB_NAME = "AdMob";
    private static final String NOT_SET = "Not set";
    private static final Logs log = LoggerFactory.create("AdMobInterstitialAdUnit");
    private final Activity context;
    private final String adUnitId;
    private final boolean isPoststitial;
    private final AdmobMediationHelper<InterstitialBidCoordinator> admobMediationHelper;
    private InterstitialAd interstitialAd;
    /**
     * Set in onAdLoaded and never reset, so it keeps the last loaded ad's name even after
     * destroyAd.
     */
    private String loadedMediatedAdName = NOT_SET;
    /**
     * Stays "Not set" until the helper reports a RECEIVED status; convertAdapterTypeToName falls
     * back to the raw adapter class name while it has that value.
     */
    private String lastLoadedCustomMediatedAdName = NOT_SET;

    public AdMobInterstitialAdUnit(Context context, IAdExecutionContext executionContext, InterstitialBidCoordinator interstitialBidCoordinator, String normalAdUnitId, boolean isPoststitial, IUserTargetingInformation userTargetingInformation)
    {
        super(log, executionContext);
        // The ad is shown with this context, so a non-Activity context is rejected here rather
        // than failing later at show time.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("Interstitial must use Activity!");
        } else {
            this.context = (Activity) context;
            // The debug menu can switch to the AdMob test ad unit
            this.adUnitId = ((Boolean) DebugMenu.testInterstitialAdsSetting.getValue(DebugMenu.INSTANCE, DebugMenu.delegatedProperties[5])).booleanValue() ? "ca-app-pub-3940256099942544/1033173712" : normalAdUnitId;
            this.isPoststitial = isPoststitial;
            // Interstitials fill the screen, so the mediated available space is reported as zero.
            this.admobMediationHelper = new AdmobMediationHelper<InterstitialBidCoordinator>(userTargetingInformation, executionContext, interstitialBidCoordinator) {
                @Override
                public Size2 getMediatedAvailableSpaceDp()
                {
                    return Size2.ZERO;
                }

                @Override
                public void setCurrentStatus(Class<? extends AdUnitConfiguration> adUnitType, String name, AdStatus status)
                {
                    // An empty name is replaced by the provider name of the configuration type, so
                    // logs and status updates always carry a label.
                    if (StringHelper.isNullOrEmpty(name)) {
                        name = AdUnitConfiguration.getProviderName(adUnitType);
                    }

                    if (status.getType() == AdStatus.Type.RECEIVED) {
                        AdMobInterstitialAdUnit.this.lastLoadedCustomMediatedAdName = name;
                    }

                    AdMobInterstitialAdUnit.log.info("%s (%s) - %s", new Object[] { AdMobInterstitialAdUnit.this.getName(), name, status.toString() });
                    AdMobInterstitialAdUnit.this.onStatusUpdate(name, status);
                    // Each status change also refreshes the heartbeat, which keeps the unit marked
                    // as active while mediation progresses.
                    AdMobInterstitialAdUnit.this.updateHeartbeat();
                }
            };
        }
    }

    /**
     * Turns a mediation adapter class name into a display name. A Google mediation adapter becomes
     * its last segment plus " native". A Huawei adapter becomes "HuaweiAdapter". Anything else
     * uses the last custom mediated name if one was received, otherwise the class name itself.
     */
    private String convertAdapterTypeToName(String adapterType)
    {
        if (adapterType.startsWith("com.google.ads.mediation.")) {
            return createNativeAdapterName(adapterType);
        } else if (adapterType.startsWith("com.hmscl.huawei.ads.mediation_adapter_admob")) {
            return "HuaweiAdapter";
        } else {
            return !"Not set".equals(this.lastLoadedCustomMediatedAdName) ? this.lastLoadedCustomMediatedAdName : adapterType;
        }
    }

    /**
     * Example: "com.google.ads.mediation.admob.AdMobAdapter" splits on literal dots, and the last
     * segment gives "AdMobAdapter native"; a name with no dots yields the whole string plus "
     * native".
     */
    public static String createNativeAdapterName(String adapterType)
    {
        String[] segments = adapterType.split("\\.");
        String providerName = segments[segments.length - 1];
        return providerName + " native";
    }

    /**
     * Dropping the reference makes isAdLoaded return false, so a new load is needed before the
     * next show.
     */
    public void destroyAd()
    {
        this.interstitialAd = null;
    }

    public String getMediatedAdName()
    {
        return this.loadedMediatedAdName;
    }

    public String getName()
    {
        return "AdMobInterstitial, " + this.adUnitId;
    }

    public void internalLoadAd()
    {
        // The load runs asynchronously, so the callbacks below may fire after the REQUESTING event
        // logged at the end of this method.
        InterstitialAd.load(this.context, this.adUnitId, this.admobMediationHelper.getAdRequest(), new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                super.onAdFailedToLoad(loadAdError);
                // Every load failure is reported as NO_FILL, whatever error code the SDK gives.
                AdMobInterstitialAdUnit.this.notifyFailed(AdError.NO_FILL);
                LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.FAILED, AdMobInterstitialAdUnit.this.isPoststitial, "AdMob");
            }

            public void onAdLoaded(InterstitialAd interstitialAd)
            {
                super.onAdLoaded(interstitialAd);
                AdMobInterstitialAdUnit.this.interstitialAd = interstitialAd;
                String mediatedAdapterName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                boolean isMediated = !StringHelper.isNullOrEmpty(mediatedAdapterName);
                AdMobInterstitialAdUnit.this.loadedMediatedAdName = isMediated ? AdMobInterstitialAdUnit.this.convertAdapterTypeToName(mediatedAdapterName) : "AdMob non-mediated";
                // The unqualified hashCode() here is the load callback's own, so each load request
                // gets a distinct identifier in the log.
                AdMobInterstitialAdUnit.log.info("%s - loaded ad for %s (%08X)", new Object[] { AdMobInterstitialAdUnit.this.getName(), AdMobInterstitialAdUnit.this.getMediatedAdName(), hashCode() });
                AdMobInterstitialAdUnit.this.notifyLoaded();
                // RECEIVED is logged as "AdMob native" only for ads served by AdMob itself: either
                // no mediation adapter, or Google's own AdMob adapter.
                if (!isMediated || "com.google.ads.mediation.admob.AdMobAdapter".equals(mediatedAdapterName)) {
                    LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.RECEIVED, AdMobInterstitialAdUnit.this.isPoststitial, "AdMob native");
                }

            }
        });
        LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.REQUESTING, this.isPoststitial, "AdMob");
    }

    /**
     * Requires a loaded ad (isAdLoaded true); the callback is attached before show so that no
     * display or dismiss event is missed.
     */
    public void internalShowAd()
    {
        this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdClicked()
            {
                super.onAdClicked();
                ((PlatformSpecific) PlatformSpecific.getInstance()).getAnalytics().logEvent("AdMobInterstitial.onAdClicked");
            }

            public void onAdDismissedFullScreenContent()
            {
                super.onAdDismissedFullScreenContent();
                AdMobInterstitialAdUnit.this.notifyDismissed();
            }

            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError)
            {
                super.onAdFailedToShowFullScreenContent(adError);
                // A failure to show is reported as INTERNAL_ERROR, unlike load failures, which are
                // reported as NO_FILL.
                AdMobInterstitialAdUnit.this.notifyFailed(com.zenrolio.foundation.advertising.provider.content.AdError.INTERNAL_ERROR);
            }

            public void onAdShowedFullScreenContent()
            {
                super.onAdShowedFullScreenContent();
                AdMobInterstitialAdUnit.this.notifyDisplayed();
            }
        });
        this.interstitialAd.show(this.context);
    }

    /**
     * True from a successful onAdLoaded until destroyAd clears the reference.
     */
    public boolean isAdLoaded()
    {
        return this.interstitialAd != null;
    }
}
