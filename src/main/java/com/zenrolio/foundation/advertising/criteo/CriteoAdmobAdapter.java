/*
 * Acts as an AdMob mediation adapter that asks the Criteo SDK for a bid instead of serving an ad.
 * Each request reads "app" and "slot" from the JSON parameters and starts the SDK once per
 * process. It reports a requesting status and then loads a bid. When a bid arrives, it is
 * registered with the helper's bid coordinator as a MoPub configuration that enriches the MoPub ad
 * object with that bid. The AdMob request is then failed on purpose, so the bid is used through
 * MoPub rather than AdMob.
 */
package com.zenrolio.foundation.advertising.criteo;

import mediation.MediatedAdHelper;

import android.content.Context;
import android.util.Pair;

import loaders.BannerLoader;
import loaders.BannerLoaders;
import loaders.InterstitialLoader;
import loaders.InterstitialLoaders;

import com.criteo.publisher.Bid;
import com.criteo.publisher.Criteo;
import com.criteo.publisher.CriteoInitException;
import com.criteo.publisher.model.BannerAdUnit;
import com.criteo.publisher.model.InterstitialAdUnit;
import com.zenrolio.foundation.advertising.admob.mediation.BaseAdMobAdapter;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mopub.MoPubBannerBidConfigurationHelper;
import com.zenrolio.foundation.advertising.mopub.MoPubInterstitialBidConfigurationHelper;
import com.zenrolio.foundation.android.ApplicationContext;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import bidding.BannerBidCoordinator;
import bidding.InterstitialBidCoordinator;

import java.util.ArrayList;
import java.util.Collection;

import logging.Logger;
import logging.LoggerFactory;

import adformat.AdFormat;

import org.json.JSONObject;

public final class CriteoAdmobAdapter extends BaseAdMobAdapter {

    public static final CriteoAdmobAdapter.Companion Companion;
    public static final String APP = "app";
    public static final String SLOT = "slot";
    /**
     * Static flag shared by every adapter instance. It is set before the SDK init call, so init is
     * attempted at most once per process.
     */
    private static boolean isInitialized;
    private static final Logger log;

    static {
        Companion = new CriteoAdmobAdapter.Companion();
        log = LoggerFactory.getLogger("CriteoAdmobAdapter");
    }

    private final void initializeCriteo(String app) throws CriteoInitException {
        if (!isInitialized) {
            isInitialized = true;
            (new Criteo.Builder(ApplicationContext.get(), app)).init();
        }

    }

    @Override
    public void requestBanner(Context context, MediationBannerListener mediationBannerListener, JSONObject parameters, AdSize adSize, MediationAdRequest mediationAdRequest, MediatedAdHelper<BannerBidCoordinator> mediatedAdHelper) throws CriteoInitException {
        // optString returns "" for a missing key, so a missing or empty value both count as empty
        // below.
        String app = parameters.optString("app");
        String slot = parameters.optString("slot");
        boolean isEmpty;
        // Both app and slot must be non-empty to load a bid. If either is empty, control falls
        // through to the error at the end.
        if ((app).length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (!isEmpty) {
            if ((slot).length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                // Init runs before Criteo.getInstance is used, so the SDK has been built with this
                // app on the first request.
                this.initializeCriteo(app);
                mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.requesting());
                // The banner bid is always requested at 320x50, whatever adSize AdMob passed in.
                BannerAdUnit bannerAdUnit = new BannerAdUnit(slot, new com.criteo.publisher.model.AdSize(320, 50));
                Criteo criteo = Criteo.getInstance();
                // The callback receives the loaded bid, or null, and handleBannerBid decides
                // between registering it and failing.
                criteo.loadBid(bannerAdUnit, bid -> handleBannerBid(mediatedAdHelper, this, mediationBannerListener, bid));
                return;
            }
        }

        this.notifyError(mediationBannerListener, this, "App and slot should be provided");
    }

    @Override
    public String getErrorDomain() {
        return "com.zenrolio.foundation.advertising.criteo";
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        // Tells the mediation layer which configuration type this adapter serves. This is the same
        // class that CriteoAdmobMediation registers.
        return CriteoBannerAdUnitConfiguration.class;
    }

    @Override
    public void requestInterstitial(Context context, MediationInterstitialListener mediationInterstitialListener, JSONObject parameters, MediationAdRequest mediationAdRequest, MediatedAdHelper<InterstitialBidCoordinator> mediatedAdHelper) throws CriteoInitException {
        String app = parameters.optString("app");
        String slot = parameters.optString("slot");
        boolean isEmpty;
        if ((app).length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (!isEmpty) {
            if ((slot).length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                this.initializeCriteo(app);
                mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.requesting());
                // Interstitial units take only the slot, with no size.
                InterstitialAdUnit interstitialAdUnit = new InterstitialAdUnit(slot);
                Criteo criteo = Criteo.getInstance();
                criteo.loadBid(interstitialAdUnit, bid -> handleInterstitialBid(mediatedAdHelper, this, mediationInterstitialListener, bid));
                return;
            }
        }

        this.notifyError(mediationInterstitialListener, this, "app and slot should be provided");
    }

    /**
     * On a non-null bid, it reports received and adds a 320x50 banner bid configuration with a
     * price of 0.0 and no keywords. It then fails the AdMob request. On null, it reports failed
     * and returns an error.
     */
    private static final void handleBannerBid(MediatedAdHelper<BannerBidCoordinator> mediatedAdHelper, CriteoAdmobAdapter adapter, MediationBannerListener mediationBannerListener, Bid bid) {
        if (bid != null) {
            mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.received());
            ((BannerBidCoordinator)mediatedAdHelper.getBidCoordinator()).addBidConfiguration("criteo_interstitial", 320, 50, new MoPubBannerBidConfigurationHelper(log) {
                @Override
                public void configureMoPubView(MoPubView moPubView) {
                    super.configureMoPubView(moPubView);

                    // The enrichment runs only for a non-null view, after the base helper has
                    // configured it.
                    if (null != moPubView) {
                        Criteo.getInstance().enrichAdObjectWithBid(moPubView, bid);
                    }
                }

                @Override
                public Collection<Pair<String, String>> getKeywords() {
                    return new ArrayList<>();
                }
            }, AdFormat.BANNER, 0.0D);
            // Only the bid is used; the AdMob request itself is failed on purpose
            adapter.notifyError(mediationBannerListener, adapter, "HBT: No ad expected (bid received).");
        } else {
            mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.failed());
            adapter.notifyError(mediationBannerListener, adapter, "HBT: Did not get expected bid data in successful ad response call!");
        }
    }

    /**
     * Mirrors handleBannerBid for interstitials. The configuration is registered with a 0x0 size
     * because an interstitial has no fixed banner dimensions.
     */
    private static final void handleInterstitialBid(MediatedAdHelper<InterstitialBidCoordinator> mediatedAdHelper, CriteoAdmobAdapter adapter, MediationInterstitialListener mediationInterstitialListener, Bid bid) {
        if (bid != null) {
            mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.received());
            ((InterstitialBidCoordinator)mediatedAdHelper.getBidCoordinator()).addBidConfiguration("criteo_interstitial", 0, 0, new MoPubInterstitialBidConfigurationHelper(log) {

                @Override
                public void configureMoPubView(MoPubInterstitial moPubInterstitial) {
                    super.configureMoPubView(moPubInterstitial);

                    if (null != moPubInterstitial) {
                        Criteo.getInstance().enrichAdObjectWithBid(moPubInterstitial, bid);
                    }
                }

                @Override
                public Collection<Pair<String, String>> getKeywords() {
                    return new ArrayList<>();
                }
            }, AdFormat.INTERSTITIAL, 0.0D);
            // Only the bid is used; the AdMob request itself is failed on purpose
            adapter.notifyError(mediationInterstitialListener, adapter, "HBT: No ad expected (bid received).");
        } else {
            mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.failed());
            adapter.notifyError(mediationInterstitialListener, adapter, "HBT: Did not get expected bid data in successful ad response call!");
        }
    }

    /**
     * Returns the shared loader singleton. The context and app arguments do not affect the result.
     */
    private static final BannerLoader createBannerLoaderImpl(Context context, String app) {
        return (BannerLoader)BannerLoaders.INSTANCE;
    }

    private static final InterstitialLoader createInterstitialLoaderImpl(Context context, String app) {
        return (InterstitialLoader)InterstitialLoaders.INSTANCE;
    }

    /**
     * Only the static initializer creates an instance, through the private constructor.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
