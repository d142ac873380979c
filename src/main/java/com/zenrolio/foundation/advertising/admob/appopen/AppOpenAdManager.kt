/*
 * Shows full-screen app-open ads when the process returns to the foreground and the front activity
 * opts in through AppOpenAware. startAds stores the configuration, registers a process lifecycle
 * observer and activity callbacks, then preloads one ad. The activity callbacks track which
 * activity is in front, so the process onStart handler has a target to show on. showAdIfAvailable
 * checks the one-shot skip flag, the ad control, ad freshness and the frequency cap in turn. If no
 * fresh ad is held, it starts a new load and falls back to the optional static ad meanwhile. The
 * shared flags isLoadingAd and isShowingAd keep loads and shows from overlapping, and each
 * dismissal or failed show clears the ad and starts the next load.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.Preference

import com.zenrolio.foundation.android.BaseApplication

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import actions.AppAction
import actions.AppActionListeners

import activities.AppOpenAware

import ads.AdsManager

import analytics.Analytics
import analytics.EventBuilderImpl

import callbacks.ActivityLifecycleCallbacksAdapter

import debugmenu.DebugMenu

import devices.DeviceBlacklist

import events.EventParam
import events.TimeFormatter
import events.TimeRanges

import logging.LogFactory
import logging.LogLevel

import storage.AppSettings

import timing.TimeSource

@SuppressLint("StaticFieldLeak")
object AppOpenAdManager {
    private val log = LogFactory.getLogger("AppOpenAdManager", LogLevel.Info)

    private const val DEBUG_MENU_DISABLE_FREQ_CAP = "DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN"
    /**
     * Loaded ads older than this (14,400,000 ms, four hours) count as unavailable and are replaced
     * on the next load.
     */
    private const val LOADED_AD_LIFESPAN_MS = 14400000

    private var started = false
    private var configuration: AppOpenAdConfiguration? = null
    private var appOpenStaticAd: AppOpenStaticAd? = null
    /**
     * The activity an ad will be shown on. It is set when an activity starts and cleared when that
     * same activity stops, so a stopped activity is not kept here.
     */
    private var currentActivity: Activity? = null
    internal var isLoadingAd = false
    internal var isShowingAd = false
    /**
     * One-shot flag: when true, the next show attempt is skipped and the flag is reset. It is set
     * by the GoToAppStore listener registered in init.
     */
    @JvmStatic
    var skipNextOpen = false
    /**
     * Time of the last shown ad, from TimeSource.now(). Zero means nothing has been shown yet,
     * which turns the frequency cap off.
     */
    internal var adUnitShowTimestamps: Long = 0
    internal var loadedAppOpenAd: AppOpenAd? = null
    /**
     * Wall-clock time the current ad finished loading, compared with LOADED_AD_LIFESPAN_MS in
     * isAdAvailable.
     */
    internal var loadTime: Long = 0
    val settings = AppOpenAdManagerSettings()
    var showCallback: ShowCallback? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = Unit
        override fun onResume(owner: LifecycleOwner) = Unit
        override fun onPause(owner: LifecycleOwner) = Unit
        override fun onStop(owner: LifecycleOwner) = Unit
        override fun onDestroy(owner: LifecycleOwner) = Unit

        // Runs when the whole process moves to started. An ad is shown only if a started activity
        // is tracked and that activity asks for one.
        override fun onStart(owner: LifecycleOwner) {
            val activity = currentActivity ?: return
            if (activity is AppOpenAware && activity.shouldShowAppOpen()) {
                showAdIfAvailable(activity)
            }
        }
    }

    private val activityLifecycleCallbacks = object : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityStarted(activity: Activity) {
            // While an ad is showing, the ad's own activity must not replace the tracked app
            // activity.
            if (!isShowingAd) {
                currentActivity = activity
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (currentActivity == activity) {
                currentActivity = null
            }
        }
    }

    init {
        // Any GoToAppStore action turns the following show attempt into a no-op through
        // skipNextOpen.
        AppActionListeners.listeners.getOrPut(AppAction.GoToAppStore) { ArrayList() }.add { skipNextOpen = true }
        addDebugMenu()
    }

    private fun showAdFromDebugMenu(activity: FragmentActivity, preference: Preference) {
        if (testAppOpenEnabled()) {
            showAdIfAvailable(activity)
        } else {
            val context = BaseApplication.getInstance()
            // The toast is posted to the main looper, so it is shown on the main thread whatever
            // thread calls this.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, "Please enable test AppOpen Ads first", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun addDebugMenu() {
        DebugMenu.addButton(DebugMenu.adsCategory, "Show AppOpen", ::showAdFromDebugMenu, 4)
        DebugMenu.addCheckBox(DebugMenu.adsCategory, "Disable frequency cap for AppOpen", DEBUG_MENU_DISABLE_FREQ_CAP, null, 20)
    }

    private fun isAdAvailable(): Boolean {
        // Example: an ad loaded five hours ago gives 18,000,000 ms, which is not below the
        // lifespan, so it is treated as absent even though loadedAppOpenAd is still set.
        val elapsed = System.currentTimeMillis() - loadTime
        val fresh = elapsed < LOADED_AD_LIFESPAN_MS
        return loadedAppOpenAd != null && fresh
    }

    internal fun loadAd() {
        // Only one load runs at a time, and no reload happens while a fresh ad is held. Blocked
        // ads and blacklisted devices skip loading as well.
        if (isLoadingAd || isAdAvailable()) return
        if (!shouldShowAds()) return
        if (DeviceBlacklist.isBlacklisted()) {
            log.info("Not loading AppOpen Ad because device is blacklisted")
            return
        }
        isLoadingAd = true
        // Drops any expired ad before requesting, so isAdAvailable stays false until onAdLoaded
        // runs.
        loadedAppOpenAd = null
        // Test mode swaps in a fixed test unit. Otherwise startAds must have set the
        // configuration, or this throws.
        val adUnitId = if (testAppOpenEnabled()) "ca-app-pub-3940256099942544/9257395921" else requireConfiguration().adUnitId
        val request = AdRequest.Builder().build()
        val callback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadingAd = false
                Analytics.logEvent("AppOpenAdsFail")
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                loadedAppOpenAd = ad
                isLoadingAd = false
                loadTime = System.currentTimeMillis()
                Analytics.logEvent("AppOpenAdsLoad")
            }
        }
        // If load throws, the loading flag is reset so a later call can retry. The request event
        // is logged after either outcome.
        try {
            AppOpenAd.load(BaseApplication.getInstance(), adUnitId, request, callback)
        } catch (ex: Throwable) {
            isLoadingAd = false
            Analytics.reportError("RD-2595", ex)
        }
        Analytics.logEvent("AppOpenAdsRequest")
    }

    private fun requireConfiguration(): AppOpenAdConfiguration {
        val config = configuration ?: throw RuntimeException("No configuration provided")
        return config
    }

    /**
     * Returns true while the last show is within frequencyCapSeconds, and the debug checkbox
     * bypasses it. Example: with a cap of 60 and the last show 45,300 ms ago, integer division
     * gives 45 seconds, so this returns true and reports 15 seconds to wait.
     */
    private fun shouldFailBecauseOfFreqCap(): Boolean {
        if (DebugMenu.isEnabled() && AppSettings().getBoolean(DEBUG_MENU_DISABLE_FREQ_CAP, false)) return false
        // A zero timestamp means no ad has been shown yet, so nothing is capped.
        if (adUnitShowTimestamps != 0L) {
            val secondsSinceLastShown = (TimeSource.now() - adUnitShowTimestamps) / 1000
            if (secondsSinceLastShown < requireConfiguration().frequencyCapSeconds) {
                val waitTime = requireConfiguration().frequencyCapSeconds - secondsSinceLastShown
                if (DebugMenu.isEnabled() && DebugMenu.testAppOpenAds) {
                    val message = "Frequency cap, wait another $waitTime seconds"
                    val context = BaseApplication.getInstance()
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
                val logWriter = log.impl
                if (logWriter.isEnabled) {
                    logWriter.write("WARN", "Not showing AppOpen Ad, frequency cap reached, wait another %d seconds", waitTime)
                }
                return true
            }
        }
        return false
    }

    private fun shouldShowAds(): Boolean {
        return AdsManager.getInstance().adControl.shouldShowAds()
    }

    /**
     * Order matters: a skipped open consumes the flag even if no ad was ready. Without a fresh ad,
     * a load starts and the static ad is tried instead.
     */
    private fun showAdIfAvailable(activity: Activity) {
        if (isShowingAd) return
        if (skipNextOpen) {
            skipNextOpen = false
            return
        }
        if (!shouldShowAds()) {
            return
        }
        if (!isAdAvailable()) {
            loadAd()
            showStaticAdIfAvailable(activity)
            return
        }
        val ad = loadedAppOpenAd ?: return
        // The cap is checked only once an ad is known to be ready, so a capped ad stays loaded for
        // a later attempt.
        if (shouldFailBecauseOfFreqCap()) return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            private var appOpenClicked = false
            private var displayTime = 0L

            override fun onAdClicked() {
                appOpenClicked = true
                Analytics.logEvent("AppOpenAdsClick")
            }

            // Clearing the ad and loading again readies the next foreground. The continue event is
            // logged only if the user did not click, with the time since display as a range.
            override fun onAdDismissedFullScreenContent() {
                loadedAppOpenAd = null
                isShowingAd = false
                loadAd()
                if (!appOpenClicked) {
                    Analytics.logEvent("AppOpenAdsContinueToApp") {
                        val timeRange = TimeFormatter.formatTime(System.currentTimeMillis() - displayTime, TimeRanges::class.java)
                        (this as EventBuilderImpl).params.add(EventParam("timeRange", timeRange))
                    }
                }
            }

            // Same reset as dismissal, so a failed show does not block later shows.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                loadedAppOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdShowedFullScreenContent() {
                // The cap clock starts here, when the ad actually appears, not when show was
                // called.
                adUnitShowTimestamps = TimeSource.now()
                displayTime = System.currentTimeMillis()
                settings.notifyAppOpenShown()
            }
        }
        // Set before show, so the activity started for the ad is not tracked as currentActivity.
        isShowingAd = true
        ad.show(activity)
        showCallback?.onAdsShow()
        Analytics.logEvent("AppOpenAdsDisplay")
    }

    private fun showStaticAdIfAvailable(activity: Activity) {
        val config = activity.resources.configuration
        // No static ad in landscape on API 26
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }
        // The static ad runs under the same frequency cap. Its dismiss lambda clears isShowingAd,
        // and a false result from show leaves the state unchanged.
        val ad = appOpenStaticAd ?: return
        if (ad.shouldShow()) {
            if (shouldFailBecauseOfFreqCap()) return
            if (ad.show(activity) { isShowingAd = false }) {
                isShowingAd = true
                adUnitShowTimestamps = TimeSource.now()
                showCallback?.onAdsShow()
            } else if (testAppOpenEnabled()) {
                val context = BaseApplication.getInstance()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, "No AppOpen available to show", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (testAppOpenEnabled()) {
            val context = BaseApplication.getInstance()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, "No AppOpen available to show", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @JvmStatic
    fun startAds(configuration: AppOpenAdConfiguration, appOpenStaticAd: AppOpenStaticAd? = null) {
        // Repeated calls are ignored until stopAds resets started, so the observers are registered
        // only once.
        if (started) return
        started = true
        AppOpenAdManager.configuration = configuration
        AppOpenAdManager.appOpenStaticAd = appOpenStaticAd
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        loadAd()
    }

    @JvmStatic
    fun stopAds() {
        // Configuration and static ad are kept; only the observers and the loaded ad are dropped.
        started = false
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        loadedAppOpenAd = null
    }

    private fun testAppOpenEnabled() = DebugMenu.isEnabled() && DebugMenu.testAppOpenAds

    /**
     * Notified right after a loaded ad or a static ad is asked to show.
     */
    interface ShowCallback {
        fun onAdsShow()
    }
}
