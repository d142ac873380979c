/*
 * Sets up MoPub ads served through AdMob mediation, together with Criteo, the first time configure
 * is called. configure passes consent and the MoPub ad unit to MoPubAdProvider and attaches MoPub
 * adapter extras for AdMob native units. It also registers an intent filter that recognizes MoPub
 * browser or ad-click intents. It then queues a startup initializer that builds Criteo banner and
 * interstitial units from the given ids, starts Criteo with them and logs how long that took. The
 * static initialized flag makes every later call return right after its null checks.
 */
package com.zenrolio.foundation.advertising.admob.adapter.mopub;

import android.app.Activity;

import com.criteo.publisher.Criteo;
import com.criteo.publisher.CriteoInitException;
import com.criteo.publisher.model.AdSize;
import com.criteo.publisher.model.BannerAdUnit;
import com.criteo.publisher.model.InterstitialAdUnit;
import com.zenrolio.foundation.advertising.admob.AdMobNativeAdUnit;
import com.zenrolio.foundation.advertising.mopub.MoPubAdProvider;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

import lib.foundation.core.analytics.AnalyticsEvent;
import lib.foundation.core.analytics.EventParam;
import lib.foundation.core.analytics.UsageLogger;
import lib.foundation.core.android.BaseApplication;
import lib.foundation.core.android.IntentFilterRegistry;
import lib.foundation.core.android.ads.startup.AdNetworkInitializer;
import lib.foundation.core.android.ads.startup.AdNetworksStartup;
import lib.foundation.core.app.ApplicationDelegate;

import i.k.m_2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MoPubCriteoAdmobMediation {

    /**
     * Set by the first configure call and never cleared in this class, so the setup runs at most
     * once while the class stays loaded.
     */
    private static boolean initialized;

    public static final MoPubCriteoAdmobMediation INSTANCE = new MoPubCriteoAdmobMediation();

    private MoPubCriteoAdmobMediation() {
    }

    public static void configure(
            boolean hasConsent,
            String moPubAdUnit,
            String criteoPublisherId,
            List<String> criteoBannerAdUnits,
            List<String> criteoInterstitialAdUnits
    ) {
        // These checks run before the initialized guard, so a null argument throws even on a
        // repeat call that would otherwise do nothing.
        Intrinsics.checkNotNullParameter(moPubAdUnit, "MoPubAdUnit");
        Intrinsics.checkNotNullParameter(criteoPublisherId, "criteoPublisherId");
        Intrinsics.checkNotNullParameter(criteoBannerAdUnits, "criteoBannerAdUnits");
        Intrinsics.checkNotNullParameter(criteoInterstitialAdUnits, "criteoInterstitialAdUnits");

        if (initialized) {
            return;
        }
        initialized = true;

        // Only the consent and MoPub ad unit from the first call reach MoPubAdProvider, because
        // later calls stop at the guard.
        MoPubAdProvider.configure(hasConsent, moPubAdUnit);

        // Registers an extras bundle with a privacy icon size of 15 with AdMobNativeAdUnit, keyed
        // by the MoPubAdapter class.
        AdMobNativeAdUnit.addNetworkExtraBundle(MoPubAdapter.class,
                new MoPubAdapter.BundleBuilder()
                        .setPrivacyIconSize(15)
                        .build());

        // Recognizes intents launched by MoPub (its browser or a user click on an ad)
        IntentFilterRegistry.getInstance()
                .filters
                .add(intent ->
                        intent.getComponent() != null &&
                                "com.mopub.common.MoPubBrowser".equals(intent.getComponent().getClassName())
                                || isMopubIntent(Thread.currentThread().getStackTrace()));

        AdNetworksStartup adNetworksStartup = AdNetworksStartup.INSTANCE;
        // The body runs synchronously and resumes its own continuation before returning, so the
        // startup sequence sees it finish within this one call.
        adNetworksStartup.addInitializer(true, new AdNetworkInitializer() {
            @Override
            public Object initialize(Activity activity, Continuation<? super Unit> continuation) {
                CancellableContinuationImpl cancellableContinuation =
                        new CancellableContinuationImpl<>(com.google.android.material.R$style.i0(continuation), 1);
                cancellableContinuation.initCancellability();
                // Read before any Criteo work so that the logged duration covers building the ad
                // units as well as Criteo init.
                long startTime = System.currentTimeMillis();
                try {
                    if (false) {
                        throw (CriteoInitException) null;
                    }
                    // Gathers banner units first and interstitial units second, and is then handed
                    // to the Criteo builder.
                    ArrayList adUnits = new ArrayList<>();
                    Collection<BannerAdUnit> bannerAdUnits =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(criteoBannerAdUnits, 10));
                    // Every banner id gets the same fixed 320x50 size. For example, the ids "a"
                    // and "b" become two BannerAdUnits, both 320x50.
                    for (String adUnitId : criteoBannerAdUnits) {
                        AdSize size = new AdSize(320, 50);
                        bannerAdUnits.add(new BannerAdUnit(adUnitId, size));
                    }
                    m_2.w(bannerAdUnits, adUnits);
                    Collection<InterstitialAdUnit> interstitialAdUnits =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(criteoInterstitialAdUnits, 10));
                    for (String adUnitId : criteoInterstitialAdUnits) {
                        interstitialAdUnits.add(new InterstitialAdUnit(adUnitId));
                    }
                    m_2.w(interstitialAdUnits, adUnits);
                    BaseApplication application = BaseApplication.getInstance();
                    // Uses the application from BaseApplication rather than the activity argument.
                    // A CriteoInitException is caught below and logged, and the timing event is
                    // still sent.
                    new Criteo.Builder(application, criteoPublisherId).adUnits(adUnits).init();
                } catch (CriteoInitException e) {
                    ((ApplicationDelegate) ApplicationDelegate.getInstance()).getUsageLogger().error(e);
                }
                // Reached whether Criteo init succeeded or failed, so one CriteoAdsInitialize
                // event is logged per run.
                UsageLogger usageLogger = ((ApplicationDelegate) ApplicationDelegate.getInstance()).getUsageLogger();
                // The elapsed milliseconds go to formatDuration. For example, a start at 1000 and
                // an end at 1750 pass 750.
                String duration = AdNetworksStartup.formatDuration(System.currentTimeMillis() - startTime);
                usageLogger.logEvent(new AnalyticsEvent("CriteoAdsInitialize", new EventParam<>("time", duration)));
                // The isActive check skips resuming a continuation that has already been cancelled
                // or completed.
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(Unit.INSTANCE);
                }
                // Because the continuation was resumed above, this normally holds the completed
                // value rather than the suspended marker.
                Object result = cancellableContinuation.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result == suspended) {
                    Intrinsics.checkNotNullParameter(continuation, "frame");
                }
                if (result == suspended) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Scans the call stack for a frame in com.mopub.common.util.Intents.launchIntentForUserClick,
     * comparing both names without regard to case. It stops at the first match, and an empty stack
     * gives false. In the filter above, && binds tighter than ||, so an intent with no component
     * still reaches this stack check.
     */
    private static boolean isMopubIntent(StackTraceElement[] stackTrace) {
        boolean result = false;
        for (StackTraceElement traceElement : stackTrace) {
            if (traceElement.getMethodName().equalsIgnoreCase("launchIntentForUserClick") &&
                    traceElement.getClassName().equalsIgnoreCase("com.mopub.common.util.Intents")) {
                result = true;
                break;
            }
        }
        return result;
    }

}
