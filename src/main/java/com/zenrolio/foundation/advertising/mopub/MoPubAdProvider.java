/*
 * Registers MoPub as a banner ad provider. Companion.register stores the ad unit id and calls
 * registerProvider on the single instance. Unless i.e says otherwise, registerProvider sets
 * MoPub's log level, forwards loaded ad URLs to the usage logger and submits an SDK initializer
 * through i.f.c. It then maps MoPubBannerAdUnitConfiguration to its unit factory and view classes.
 * The initializer starts the SDK, applies the consent choice when the SDK reports it has finished,
 * logs how long that took, and completes the continuation its caller waits on.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.HtmlWebView;

import d0.f.b.b.m;
import d0.f.b.b.o;
import d0.f.b.c.j.d.d_2;
import d0.f.b.c.j.d.e;
import d0.f.b.c.j.d.f;
import d0.f.b.c.j.d.i;
import d0.f.b.c.q.g;
import d0.f.b.o.a;
import d0.f.b.o.c;

import f0.h;
import f0.m.c.j;

public final class MoPubAdProvider implements f {
    public static final Companion Companion = new Companion(null);
    private static final f instance = new MoPubAdProvider();
    /**
     * Read only inside the initializer, so it must hold the id before initialization runs;
     * register stores it before calling registerProvider.
     */
    static String adUnitProxy = "";

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its argument and defers to the private constructor; the Companion field passes
         * null.
         */
        public Companion(f0.m.c.f marker) {
            this();
        }

        public final void register(boolean usePersonalizedAds, String adUnit) {
            j.e(adUnit, "adUnit");
            MoPubAdProvider.adUnitProxy = adUnit;
            MoPubAdProvider.instance.registerProvider(usePersonalizedAds);
        }
    }

    private MoPubAdProvider() {
    }

    public static final void register(boolean usePersonalizedAds, String adUnit) {
        Companion.register(usePersonalizedAds, adUnit);
    }

    public void registerProvider(final boolean usePersonalizedAds) {
        // When i.e returns true for this configuration class and consent flag, nothing below runs
        // and no mappings are registered.
        if (!i.e(MoPubBannerAdUnitConfiguration.class, usePersonalizedAds)) {
            a platformSpecific = c.c();
            j.d(platformSpecific, "PlatformSpecific.getInstance()");
            // SDK debug logging is on only when f() on the platform object, viewed as g, returns
            // true.
            if (((g) platformSpecific).f()) {
                MoPubLog.setLogLevel(MoPubLog.LogLevel.DEBUG);
            } else {
                MoPubLog.setLogLevel(MoPubLog.LogLevel.NONE);
            }
            MoPubLog.setAdLoaderListener(new MoPubLog.MoPubAdLoaderListener() {
                // Every URL the SDK loads is passed to a on the same usage logger that
                // BaseAdUsageLogger.getUsageLogger returns.
                public final void onUrlLoaded(String url) {
                    j.e(url, "it");
                    a platformSpecific = c.c();
                    j.d(platformSpecific, "PlatformSpecific.getInstance()");
                    ((c) platformSpecific).d().a(url);
                }
            });
            i.f.c(new e() {
                public boolean allowAsyncExecution() {
                    return false;
                }

                public Object initialize(Activity activity, f0.k.d_2<? super h> continuation) {
                    f0.k.i safeContinuation = new f0.k.i(com.google.android.material.R$style.O(continuation));
                    // Taken before initializeSdk, so the logged time spans SDK start-up until the
                    // finish callback.
                    final long startTime = System.currentTimeMillis();
                    MoPub.initializeSdk(activity, new SdkConfiguration.Builder(MoPubAdProvider.adUnitProxy).build(), new SdkInitializationListener() {
                        public final void onInitializationFinished() {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Configure consent with usePersonalizedAds: ");
                            sb.append(usePersonalizedAds);
                            MoPubLog.d(sb.toString());
                            PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
                            // Without a manager the consent call is skipped, but the timing event
                            // is still logged.
                            if (personalInformationManager != null) {
                                if (usePersonalizedAds) {
                                    personalInformationManager.grantConsent();
                                } else {
                                    personalInformationManager.revokeConsent();
                                }
                            }
                            a platformSpecific = c.c();
                            j.d(platformSpecific, "PlatformSpecific.getInstance()");
                            m usageLogger = ((c) platformSpecific).d();
                            o[] parameters = new o[1];
                            // The milliseconds elapsed since startTime pass through i.a and are
                            // logged as the time entry.
                            String elapsedTime = i.a(System.currentTimeMillis() - startTime);
                            parameters[0] = new o("time", elapsedTime);
                            usageLogger.b(new d0.f.b.b.c("MoPubAdsInitialize", parameters));
                            safeContinuation.resumeWith(h.a);
                        }
                    });
                    // If the callback already ran, a() yields the resumed value and it is returned
                    // at once. Otherwise COROUTINE_SUSPENDED is returned, and completion comes
                    // later through resumeWith in the listener.
                    Object result = safeContinuation.a();
                    if (result == f0.k.j.a.COROUTINE_SUSPENDED) {
                        j.e(continuation, "frame");
                    }
                    return result;
                }
            });
            // Links the configuration type to MoPubAdUnitFactory for unit creation and to
            // MoPubAdWrapper and HtmlWebView for view mapping; i.d then receives "com.mopub" for
            // the same type.
            AdUnitConfiguration.registerProvider(MoPubBannerAdUnitConfiguration.class, MoPubAdUnitFactory.class);
            d_2.registerAdViewMapping(MoPubBannerAdUnitConfiguration.class, MoPubAdWrapper.class);
            d_2.registerAdViewMapping(MoPubBannerAdUnitConfiguration.class, HtmlWebView.class);
            i.d(MoPubBannerAdUnitConfiguration.class, new String[]{"com.mopub"});
        }
    }
}
