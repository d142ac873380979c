/*
 * Keeps one InterstitialAdController per ad unit id, all built at construction, and runs them
 * through a start, pause/resume, stop and show cycle. start gives each listed unit the activity,
 * seeds its last-shown time from stored values, and schedules the first load at least 1500 ms
 * after the controller's createdAt, or resumes a paused dispatcher. stop sets a shared flag that
 * makes isAdLoaded return false and showAd fail, and pauses dispatchers. The next start only
 * clears that flag and resumes. showAd checks purchase status and a per-unit frequency cap, then
 * hands a decorated callback to the dispatcher.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial

import ads.config.AdActivityBase
import adcallbacks.InterstitialAdCallback
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast
import callbackdecorators.InterstitialCallbackDecorator
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration
import com.zenrolio.foundation.advertising.provider.content.AdInfo
import com.zenrolio.foundation.android.AdDisplayState
import com.zenrolio.foundation.android.AndroidApp
import debugmenu.DebugMenuSettings
import deferred.DeferredAction
import devicefilter.DeviceBlacklist
import logging.LogLevel
import logging.Logger
import logging.LoggerFactory
import mainthread.MainThreadAction
import app.purchase.PurchaseManager
import scheduling.ScheduledAction
import settings.InterstitialConfigurationHolder
import settings.KeyValueStore
import showcallbacks.ShowAdCallback
import timing.SystemTime
import java.util.HashMap

abstract class BaseInterstitialAds(vararg interstitialConfigurations: InterstitialAdConfiguration) : InterstitialAds {

    /**
     * Last show time per ad unit id, read by the frequency cap in showAd and compared against
     * SystemClock.elapsedRealtime().
     */
    private val lastShownTimestamps = HashMap<String, Long>()
    private val timestampStorage: KeyValueStore = KeyValueStore()

    /**
     * Throws for any id that was not passed to the constructor.
     */
    fun getAdState(configuration: InterstitialAdConfiguration): InterstitialAdController {
        return adStates[configuration.adUnitId] ?: throw RuntimeException("Unknown Ad unit ID!")
    }

    private val activityCallbacks = ActivityCallbacks(this)

    private var stopped: Boolean = false

    private val adStates: HashMap<String, InterstitialAdController>

    /**
     * An empty configuration list fails construction, and a repeated adUnitId replaces the earlier
     * controller. Off the main thread, the observer is posted, so it may register after the
     * constructor returns.
     */
    init {
        if (interstitialConfigurations.isEmpty()) {
            throw RuntimeException("No interstitial configurations were provided!")
        }

        adStates = HashMap()

        val configurationHolder = InterstitialConfigurationHolder()

        interstitialConfigurations.forEach {
            val adState = InterstitialAdController(it, configurationHolder, log)
            adState.listener = DeferredAction(this, 6)

            adStates[it.adUnitId] = adState
        }

        // Register the observer on the main thread
        val applicationLifecycle = AndroidApp.getInstance().applicationLifecycle
        val lifecycleObserver = InterstitialAdsLifecycleObserver(this)
        val registerObserver = MainThreadAction(6, applicationLifecycle, lifecycleObserver)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerObserver.run()
        } else {
            Handler(Looper.getMainLooper()).post(registerObserver)
        }
    }

    override fun start(activity: AdActivityBase, vararg interstitialConfigurations: InterstitialAdConfiguration) {
        if (DeviceBlacklist.isBlacklisted()) {
            log.warn("Not starting interstitial ads because device is blacklisted")
            return
        }

        // After stop, this branch returns before the per-unit loop, so the activity is not updated
        // and the given configurations are ignored.
        if (stopped) {
            stopped = false
            resumeAll()
            return
        }

        interstitialConfigurations.forEach {
            // A stored value of 0 is treated as no timestamp.
            val key = "inter-show-timestamp-${it.adUnitId}"
            val timeStamp = timestampStorage.getLong(key, 0L)
            // An in-memory entry wins over the stored one.
            if (timeStamp != 0L && !lastShownTimestamps.containsKey(it.adUnitId)) {
                lastShownTimestamps[it.adUnitId] = timeStamp
            }

            val adState = getAdState(it)
            adState.activity = activity

            // A loadStartedAt of 0 means no load was ever scheduled. Example: createdAt 1000 and
            // now 1800 give runningTime 800 and a delay of 700 ms. Now 3000 gives -500, which is
            // clamped to 0.
            if (adState.loadStartedAt == 0L) {
                // Ads have not been requested yet.
                adState.loadStartedAt = SystemTime.currentMillis()

                val elapsedMillis = adState.loadStartedAt
                val runningTime = elapsedMillis - adState.createdAt
                val minimumDelayTime = 1500L
                val remainingDelayTime = minimumDelayTime - runningTime
                val delayMillis = Math.max(0L, remainingDelayTime)

                // Handler() binds to the calling thread's looper.
                Handler().postDelayed(
                    ScheduledAction(adState, 10), delayMillis
                )
            } else if (adState.adsDispatcher?.isPaused == true) { // Resume a paused dispatcher
                adState.adsDispatcher!!.resume()
            }

            // This also clears a pause made by pauseAd, so later resumeAll calls include the unit.
            adState.manuallyPaused = false
        }
    }

    /**
     * Unknown ids are ignored here, unlike getAdState. manuallyPaused is set even when no
     * dispatcher exists yet.
     */
    override fun pauseAd(configuration: AdMobInterstitialAdConfiguration) {
        val state = adStates[configuration.adUnitId]
        if (state != null && !state.manuallyPaused) {
            state.adsDispatcher?.pause()
            state.manuallyPaused = true
        }
    }

    /**
     * manuallyPaused is left unchanged, which lets resumeAll resume exactly these units. Manually
     * paused units are skipped.
     */
    fun pauseAll() {
        adStates.forEach { (_, u) ->
            if (!u.manuallyPaused) {
                u.adsDispatcher?.pause()
            }
        }
    }

    fun resumeAll() {
        adStates.forEach { (_, u) ->
            if (!u.manuallyPaused) {
                u.adsDispatcher?.resume()
            }
        }
    }

    override fun stop() {
        stopped = true
        pauseAll()
    }

    override fun isAdLoaded(configuration: InterstitialAdConfiguration): Boolean {
        if (stopped) {
            return false
        }

        return getAdState(configuration).adsDispatcher?.isAdLoaded ?: false
    }

    override fun showAd(configuration: InterstitialAdConfiguration, callback: InterstitialAdCallback) {
        if (stopped) {
            callback.onError("Interstitial ads is stopped.", AdInfo.EmptyInfo)
            return
        }

        if (!PurchaseManager.getInstance().purchaseStatus.canShowInterstitialAds()) {
            callback.onError("Already purchased", AdInfo.EmptyInfo)
            return
        }

        val adState = getAdState(configuration)

        // region #Frequency cap check
        if (!DebugMenuSettings.isDebugMenuAllowed() || !timestampStorage.getBoolean("DEBUG_MENU_DISABLE_FREQ_CAP_INTER", false)) {
            val tryShow = adState.adsDispatcher?.isAdLoaded
            // The cap is checked only when an ad is loaded and a previous show time exists.
            // Example: cap 60, last 100000, now 130000 gives elapsed 30 and wait 30, so the show
            // is refused.
            if (tryShow == true && lastShownTimestamps.containsKey(configuration.adUnitId)) {
                val previousShownTimestamp = lastShownTimestamps[configuration.adUnitId]!!

                val currentTimestamp = SystemClock.elapsedRealtime()

                // A stored time later than now, for example after a reboot resets elapsedRealtime,
                // only logs a warning and the show goes ahead.
                if (currentTimestamp < previousShownTimestamp) {
                    log.warn("Detected system time reset or incorrect interstitial/poststitial display ad timestamp.")
                } else {
                    // Integer division truncates, so 59.9 s counts as 59.
                    val elapsed = (currentTimestamp - previousShownTimestamp) / 1000L
                    // wait how many seconds
                    val wait = configuration.frequencyCapSeconds - elapsed

                    if (wait > 0) {
                        if (DebugMenuSettings.isDebugMenuAllowed() && DebugMenuSettings.isDebugMenuEnabled) {
                            Toast.makeText(
                                AndroidApp.getInstance(),
                                "Frequency cap, wait another $wait seconds",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        val writer = log.writer
                        if (writer.isEnabled) {
                            writer.write("WARN", "Not showing Interstitial Ad, frequency cap reached, wait another %d seconds", wait)
                        }

                        callback.onError("Failed to show due to frequency cap", AdInfo.EmptyInfo)
                        return
                    }
                }
            }
        }
        // endregion #Frequency cap check

        AndroidApp.getInstance().let {
            // Unregistering first keeps the callbacks from being registered twice across repeated
            // showAd calls.
            it.unregisterActivityLifecycleCallbacks(activityCallbacks)
            it.registerActivityLifecycleCallbacks(activityCallbacks)
        }

        val callbackDecorator = InterstitialCallbackDecorator(this, callback, configuration)

        // Errors from here on go through the decorator, whereas the earlier checks call the raw
        // callback.
        if (adState.adsDispatcher == null) {
            callbackDecorator.onError(
                "Interstitial ads not initialized yet (called too early).",
                AdInfo.EmptyInfo
            )
            return
        }

        // The flag is set before the dispatcher is asked to show. Nothing in this class resets it.
        AdDisplayState.getInstance().adShowing = true
        adState.adsDispatcher!!.showAd(ShowAdCallback(callbackDecorator, 17))
    }

    companion object {
        /**
         * The companion init registers the debug option once, when the class loads. Its key is the
         * one read in showAd.
         */
        val log: Logger = LoggerFactory.getLogger("BaseInterstitialAds", LogLevel.Info)

        init {
            DebugMenuSettings.addBooleanOption(
                DebugMenuSettings.ADS_SETTINGS,
                "Disable frequency cap for Interstitial",
                "DEBUG_MENU_DISABLE_FREQ_CAP_INTER",
                null
            )
        }
    }
}
