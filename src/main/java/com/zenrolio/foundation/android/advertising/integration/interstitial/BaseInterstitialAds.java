/*
 * Keeps one InterstitialWaterfall per configured ad unit, keyed by ad unit id, and drives their
 * dispatchers through start, show, pause and stop. The constructor builds the waterfalls on one
 * shared main-thread scheduler and maps app resume and pause onto resumeAds and pauseAds. start
 * binds an activity to each given waterfall, schedules its first load and clears its paused flag.
 * showInterstitial reports an error until that waterfall has a dispatcher. The global stopped flag
 * silences all units, while stop(config) marks one waterfall paused so that the bulk pause and
 * resume skip it.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.IAdLoadedListener;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.ApplicationLifecycle;
import com.zenrolio.foundation.android.LifecycleRunnable;
import com.zenrolio.foundation.android.StartActivityGuard;
import com.zenrolio.foundation.android.platformmanagement.MainThreadDispatcher;
import com.zenrolio.foundation.datetime.ElapsedTime;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.tasks.basics.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class BaseInterstitialAds implements IInterstitialAds {

    /**
     * The map is keyed by config.getAdUnitId(), and a config with a repeated id replaces the
     * earlier waterfall.
     */
    public final Map<String, InterstitialWaterfall> waterfalls;
    /**
     * stop() sets this flag and start() clears it. While it is true, lifecycle events are ignored,
     * isAdLoaded returns false and showInterstitial reports an error.
     */
    public boolean stopped;
    /**
     * Each waterfall's loadListener reads this field when a load finishes, so a listener set after
     * construction still receives load events.
     */
    public IAdLoadedListener adLoadedListener;

    public BaseInterstitialAds(IUserTargetingInformation targetingInfo, InterstitialAdConfig... configs) {
        Logs log = LoggerFactory.create("BaseInterstitialAds");
        // With no configs there would be no waterfalls, so construction fails at once.
        if (configs.length == 0) {
            throw new RuntimeException("No interstitial configurations were provided!");
        }

        waterfalls = new HashMap<>();
        Scheduler scheduler = new MainThreadDispatcher();

        for (InterstitialAdConfig config : configs) {
            InterstitialWaterfall interstitialWaterfall = new InterstitialWaterfall(config, scheduler, targetingInfo, false, log);
            interstitialWaterfall.loadListener = () -> {
                if (adLoadedListener != null) {
                    adLoadedListener.onAdLoaded();
                }
            };

            waterfalls.put(config.getAdUnitId(), interstitialWaterfall);
        }

        final ApplicationLifecycle lifecycle = ApplicationDelegateBase.getInstance().applicationLifecycle;
        // The observer is registered on the main thread, and app-level resume and pause reach
        // every active dispatcher unless stopped is set.
        lifecycle.runOnMainThread(new LifecycleRunnable(lifecycle, new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                if (stopped) {
                    return;
                }

                resumeAds();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                if (stopped) {
                    return;
                }

                pauseAds();
            }
        }, 0));

        ApplicationDelegateBase.getInstance().registerActivityLifecycleCallbacks(new InterstitialActivityCallbacks(this));
    }

    /**
     * Pauses each waterfall whose paused flag is false and whose dispatcher exists. Waterfalls
     * that were never started or were stopped one by one are skipped. No paused flag is changed
     * here.
     */
    public final void pauseAds() {
        for (Map.Entry<String, InterstitialWaterfall> entry : waterfalls.entrySet()) {
            InterstitialWaterfall waterfall = entry.getValue();
            if (waterfall.paused) {
                continue;
            }

            InterstitialAdsDispatcher dispatcher = waterfall.dispatcher;
            if (dispatcher != null) {
                dispatcher.pause();
            }
        }
    }

    /**
     * Does the reverse of pauseAds and resumes only waterfalls whose paused flag is false.
     */
    public final void resumeAds() {
        for (Map.Entry<String, InterstitialWaterfall> entry : waterfalls.entrySet()) {
            InterstitialWaterfall waterfall = entry.getValue();
            if (waterfall.paused) {
                continue;
            }

            InterstitialAdsDispatcher dispatcher = waterfall.dispatcher;
            if (dispatcher != null) {
                dispatcher.resume();
            }
        }
    }

    /**
     * An id that had no config at construction throws here, so callers never go on with a null
     * waterfall.
     */
    public final void verifyAdUnitId(String configAdUnitId) {
        if (waterfalls.get(configAdUnitId) == null) {
            throw new RuntimeException("Unknown waterfall id!");
        }
    }

    /**
     * Returns false while stopped or while the dispatcher is null; otherwise the dispatcher
     * decides.
     */
    public boolean isAdLoaded(InterstitialAdConfig config) {
        if (stopped) {
            return false;
        }

        verifyAdUnitId(config.getAdUnitId());
        InterstitialWaterfall waterfall = waterfalls.get(config.getAdUnitId());
        InterstitialAdsDispatcher dispatcher = waterfall.dispatcher;
        return dispatcher != null && dispatcher.isAdLoaded();
    }

    public void setAdLoadedListener(IAdLoadedListener listener) {
        adLoadedListener = listener;
    }

    @Override
    public void showInterstitial(InterstitialAdConfig config, OnAdShowListener listener) {
        // Early errors go straight to the caller's listener without the wrapper, because adShowing
        // has not been set yet.
        if (stopped) {
            listener.onError("Interstitial ads is stopped.", AdInfo.EmptyInfo);
            return;
        }

        verifyAdUnitId(config.getAdUnitId());
        InterstitialWaterfall waterfall = waterfalls.get(config.getAdUnitId());
        if (waterfall.dispatcher == null) {
            listener.onError("Interstitial ads not initialized yet (called too early).", AdInfo.EmptyInfo);
            return;
        }

        // Set before showAd so that it is true for the whole display; the AdShowListenerWrapper
        // clears it on dismiss or error.
        StartActivityGuard.getInstance().adShowing = true;
        waterfall.dispatcher.showAd(new AdShowListenerWrapper(waterfall, listener));
    }

    @Override
    public void start(Activity activity, InterstitialAdConfig... configs) {
        // After stop(), start only clears the flag and resumes the active waterfalls; the configs
        // and activity passed in this call are not used.
        if (stopped) {
            stopped = false;
            resumeAds();
            return;
        }

        for (InterstitialAdConfig config : configs) {
            verifyAdUnitId(config.getAdUnitId());
            InterstitialWaterfall waterfall = waterfalls.get(config.getAdUnitId());
            waterfall.activity = activity;

            // A lastLoadTime of 0 means the first load has not been scheduled. Setting it here
            // keeps a second start call from scheduling another first load.
            if (waterfall.lastLoadTime == 0L) {
                long currentMillis = ElapsedTime.elapsedMillis();
                waterfall.lastLoadTime = currentMillis;

                // The first load starts no earlier than 1.5 s after the loader was created
                long timeAlive = currentMillis - waterfall.creationTime;
                // Example: if start runs 400 ms after the waterfall was created, delay is 1100 ms;
                // at 2000 ms, max clamps the delay to 0.
                long delay = Math.max(0, 1500 - timeAlive);
                // The no-argument Handler binds to the calling thread's Looper, so start must run
                // on a thread that has one.
                new Handler().postDelayed(() -> waterfall.load(), delay);
            } else {
                InterstitialAdsDispatcher dispatcher = waterfall.dispatcher;
                // A later start resumes the dispatcher only if it reports itself paused, for
                // example after stop(config).
                if (dispatcher != null && dispatcher.isPaused()) {
                    waterfall.dispatcher.resume();
                }
            }

            // Clearing paused puts this waterfall back under the app-level pause and resume.
            waterfall.paused = false;
        }
    }

    @Override
    public void stop() {
        // pauseAds still runs after stopped is set, and from then on the lifecycle observer
        // ignores events until start.
        stopped = true;
        pauseAds();
    }

    public void stop(InterstitialAdConfig config) {
        // An unknown id is ignored here instead of thrown, and a waterfall that is already paused
        // is left as it is.
        InterstitialWaterfall waterfall = waterfalls.get(config.getAdUnitId());
        if (waterfall == null || waterfall.paused) {
            return;
        }

        InterstitialAdsDispatcher dispatcher = waterfall.dispatcher;
        if (dispatcher != null) {
            dispatcher.pause();
        }
        // Marking the waterfall paused keeps app-level resume away from it until start is called
        // with its config.
        waterfall.paused = true;
    }
}
