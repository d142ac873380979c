/*
 * Registers the AdMob banner provider with the surrounding ad framework. The static register call
 * goes through Companion to the single instance. Unless i.e reports true, registerProvider adds
 * two initializers to i.f. The first times a media codec query, and the second starts the Mobile
 * Ads SDK and suspends until the SDK reports completion. registerProvider also adds an intent
 * rule, maps the banner configuration to AdMobAdUnitFactory and to AdView, and passes a list of
 * network package names. Test device ids stored by setTestDevices are applied only inside the SDK
 * completion callback.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaCodecList;

import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import d0.f.b.b.m;
import d0.f.b.b.o;
import d0.f.b.c.j.d.d_2;
import d0.f.b.c.j.d.f;
import d0.f.b.c.j.d.i;
import d0.f.b.i.f.e;
import d0.f.b.i.f.g;
import d0.f.b.o.a;
import d0.f.b.o.c;

import f0.h;
import f0.m.c.j;

import java.util.ArrayList;
import java.util.Map;

public final class AdMobAdProvider implements f {

    public static final Companion Companion;
    /**
     * Stays null until setTestDevices is called; it is read only when SDK initialization
     * completes, so ids set after that point are not applied by this class.
     */
    private static String[] testDevices;
    static final e log;
    private static final f instance;

    private AdMobAdProvider() {
    }

    public static final void register(boolean register) {
        Companion.register(register);
    }

    public static final void setTestDevices(String[] testDevices) {
        Companion.setTestDevices(testDevices);
    }

    @Override
    public void registerProvider(boolean unregisterIfRegistered) {
        // When i.e returns true for this configuration class and flag, the method returns at once
        // and nothing below is registered.
        if (i.e(AdMobBannerAdUnitConfiguration.class, unregisterIfRegistered)) {
            return;
        }
        i registry = i.f;
        // Measures how long the media codec list takes to load
        registry.c(new d0.f.b.c.j.d.e() {
            public boolean allowAsyncExecution() {
                return true;
            }

            public Object initialize(Activity context, f0.k.d_2<? super h> completion) {
                long codecTestTime = System.currentTimeMillis();
                // The returned count is discarded; the call is made only so that its duration can
                // be measured.
                MediaCodecList.getCodecCount();
                codecTestTime = System.currentTimeMillis() - codecTestTime;
                a platform = c.c();
                j.d(platform, "PlatformSpecific.getInstance()");
                m eventLogger = ((c) platform).d();
                // The event has a single "time" pair holding the elapsed milliseconds, for example
                // 12 when the codec query took 12 ms.
                o[] pairs = {new o<>("time", Long.valueOf(codecTestTime))};
                eventLogger.b(new d0.f.b.b.c("AdMobCodecsInitialize", pairs));
                // This initializer returns h.a directly and never suspends.
                return h.a;
            }
        });
        // Initializes the Mobile Ads SDK and suspends until it reports completion
        registry.c(new d0.f.b.c.j.d.e() {
            public boolean allowAsyncExecution() {
                return true;
            }

            public Object initialize(Activity context, f0.k.d_2<? super h> completion) {
                // The continuation is built from the caller's completion, so initialize can hand
                // back a suspended marker now and resume later, when the SDK callback fires.
                final u.a.j continuation = new u.a.j<>(com.google.android.material.R$style.O(completion), 1);
                continuation.t();
                final long startTime = System.currentTimeMillis();
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        j.e(initializationStatus, "initializationStatus");
                        MobileAds.setAppMuted(true);
                        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterName : adapterStatusMap.keySet()) {
                            AdapterStatus status = adapterStatusMap.get(adapterName);
                            // A null status logs "unknown" for both fields; otherwise ready is
                            // "true" only for the READY state, giving a line such as "name status
                            // = true, description = ...".
                            String ready = status != null
                                    ? String.valueOf(status.getInitializationState() == AdapterStatus.State.READY)
                                    : "unknown";
                            String description = status != null ? status.getDescription() : "unknown";
                            log.g(adapterName + " status = " + ready + ", description = " + description);
                        }
                        // Test devices are applied after the SDK is ready and before the waiting
                        // initializer resumes.
                        Companion.initTestDevices();
                        a platform = c.c();
                        j.d(platform, "PlatformSpecific.getInstance()");
                        m eventLogger = ((c) platform).d();
                        o[] pairs = {new o<>("time", i.a(System.currentTimeMillis() - startTime))};
                        eventLogger.b(new d0.f.b.b.c("AdMobAdsInitialize", pairs));
                        // The guard stops a second completion callback from resuming the
                        // continuation twice.
                        if (!continuation.isCompleted()) {
                            continuation.resumeWith(h.a);
                        }
                    }
                });
                // Returns the result if the callback already ran, or the suspension marker if it
                // has not; in that case the callback later resumes the caller.
                Object result = continuation.o();
                if (result == f0.k.j.a.COROUTINE_SUSPENDED) {
                    j.e(completion, "frame");
                }
                return result;
            }
        });
        d0.f.b.c.i.a().a_4.add(new d0.f.b.c.h() {
            // An intent passes only when its component class is the SDK's AdActivity; an intent
            // with no component yields false.
            public final boolean shouldAllow(Intent intent) {
                j.d(intent, "intent");
                ComponentName component = intent.getComponent();
                return j.a("com.google.android.gms.ads.AdActivity", component != null ? component.getClassName() : null);
            }
        });
        // From here on, banner configurations are built by AdMobAdUnitFactory and shown in AdView
        // instances.
        AdUnitConfiguration.registerProvider(AdMobBannerAdUnitConfiguration.class, AdMobAdUnitFactory.class);
        d_2.registerAdViewMapping(AdMobBannerAdUnitConfiguration.class, AdView.class);
        // The three Google package names are passed to i.d for this configuration class.
        String[] omitNetworkNames = new String[]{"com.google.ads", "com.google.android.gms", "com.google.android.gms.ads"};
        i.d(AdMobBannerAdUnitConfiguration.class, omitNetworkNames);
    }


    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; the static initializer passes null.
         */
        public Companion(f0.m.c.f marker) {
            this();
        }

        public final void initTestDevices() {
            a platformInfo = c.c();
            j.d(platformInfo, "PlatformSpecific.getInstance()");
            // Test devices are set only when the platform object's f() returns true and an array
            // was stored; the existing request configuration is kept and only its test device ids
            // are replaced.
            if (((d0.f.b.c.q.g) platformInfo).f()) {
                RequestConfiguration.Builder builder;
                String[] strArr = AdMobAdProvider.testDevices;
                if (strArr != null) {
                    builder = MobileAds.getRequestConfiguration().toBuilder();
                    j.e(strArr, "$this$toMutableList");
                    j.e(strArr, "$this$asCollection");
                    // The array is wrapped as a collection and then copied into a new ArrayList
                    // for the builder.
                    f0.j.a<String> testDeviceIds = new f0.j.a<>(strArr, false);
                    MobileAds.setRequestConfiguration(builder.setTestDeviceIds(new ArrayList<>(testDeviceIds)).build());
                }
            }
        }

        public final void register(boolean z) {
            AdMobAdProvider.instance.registerProvider(z);
        }

        public final void setTestDevices(String[] testDevices) {
            AdMobAdProvider.testDevices = testDevices;
        }
    }

    static {
        // Companion and log are set before instance is created; the SDK callbacks use log and
        // Companion.
        Companion companion = new Companion(null);
        Companion = companion;
        log = g.a("AdMobAdProvider");
        instance = new AdMobAdProvider();
    }
}
