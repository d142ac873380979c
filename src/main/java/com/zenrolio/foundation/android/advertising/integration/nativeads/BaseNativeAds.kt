/*
 * Manages a set of native ad units keyed by ad unit ID. The constructor builds one unit per
 * configuration and ties pausing and resuming of every unit to the process lifecycle. Start
 * creates and starts a dispatcher for each requested unit the first time that unit is started, and
 * showAd passes display requests to that unit's dispatcher. A shared stopped flag gates all of
 * this: stop pauses every dispatcher and makes lifecycle events and show requests no-ops until
 * start is called again. A unit must be built by the constructor before start or showAd can refer
 * to it by ID.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads

import adcallbacks.NativeAdsCallback
import adloading.NativeAdLoadListener
import adshow.NativeAdShowListener
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.u_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import clock.Clock
import com.zenrolio.foundation.advertising.provider.content.AdInfo
import com.zenrolio.foundation.advertising.provider.content.NativeAdsDispatcher
import com.zenrolio.foundation.android.ApplicationDelegate
import devices.DeviceBlacklist
import logging.LogLevel
import logging.Logger
import logging.LoggerFactory
import nativeunits.NativeAdConfiguration
import nativeunits.NativeAdUnit
import nativeunits.NativeAdsController
import purchases.PurchaseManager
import tasks.LifecycleTask
import timing.TimeProvider

public open class BaseNativeAds public constructor(
    isTesting: Boolean,
    logger: Logger,
    vararg adConfigurations: NativeAdConfiguration,
) : NativeAdsController {
    private val logger: Logger = logger
    /**
     * Keyed by each configuration's adUnitId; a second configuration with the same ID replaces the
     * first unit in the map.
     */
    private val adUnits: HashMap<String?, NativeAdUnit>
    /**
     * True between stop and the next start; while set, lifecycle resume and pause events are
     * ignored, so returning to the foreground does not restart ads that were stopped on purpose.
     */
    public var stopped: Boolean = false

    init {
        if (adConfigurations.size == 0) {
            throw RuntimeException("No native configurations were provided!")
        }
        this.adUnits = HashMap<String?, NativeAdUnit>()
        // One time provider is shared by every unit built below.
        val timeProvider = TimeProvider()
        for (config in adConfigurations) {
            val adUnit = NativeAdUnit(
                config,
                timeProvider,
                isTesting,
                logger,
            )
            adUnit.isTestingAdsEnabledSource = NativeAdsCallback(this, 12)
            this.adUnits.put(config.adUnitId, adUnit)
        }

        val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
                if (this@BaseNativeAds.stopped) {
                    return
                }
                this@BaseNativeAds.resumeAll()
            }

            override fun onPause(owner: LifecycleOwner) {
                if (this@BaseNativeAds.stopped) {
                    return
                }
                this@BaseNativeAds.pauseAll()
            }

            override fun onDestroy(owner: LifecycleOwner) {
            }
        }

        // Subscribing to the lifecycle is only acceptable on the UI thread,
        // so when constructed on a background thread the subscription is posted there.
        val subscribeToLifecycleLifecycle: Runnable = LifecycleTask(
            10,
            ApplicationDelegate
                .getInstance()
                .processLifecycle,
            lifecycleObserver,
        )

        // The subscription runs inline only when already on the main thread; otherwise it is
        // posted and happens after construction returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            subscribeToLifecycleLifecycle.run()
        } else {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(subscribeToLifecycleLifecycle)
        }
    }

    public override fun start(adListener: NativeAdLoadListener, vararg adConfigurations: NativeAdConfiguration) {
        if (DeviceBlacklist.isBlacklisted()) {
            logger.log("Not starting native ads because device is blacklisted")
            return
        }
        // After stop, start only clears the flag and resumes every existing dispatcher; the
        // configurations passed in this call are not examined, so a unit never started before
        // stays unstarted.
        if (this.stopped) {
            this.stopped = false
            this.resumeAll()
            return
        }
        for (config in adConfigurations) {
            // IDs must match a configuration given to the constructor; any other ID throws.
            val adUnit = this.adUnits.get(config.adUnitId)
            if (adUnit == null) {
                throw RuntimeException("Unknown Ad unit ID!")
            }
            // A startedAt of 0 marks a unit whose dispatcher has not been created yet; once set,
            // later calls only resume a paused dispatcher instead of creating another.
            if (adUnit.startedAt == 0L) {
                adUnit.startedAt = Clock.now()
                adUnit.dispatcher = NativeAdsDispatcher(
                    u_2(adUnit, adListener),
                    adUnit.logger,
                    adUnit.timeProvider,
                    adUnit.testMode,
                )
                // Expiry and the ready listener are set before start so they apply from the first
                // load.
                adUnit.dispatcher!!.setExpireSeconds(adUnit.configuration.expireSeconds)
                adUnit.dispatcher!!.setAdReadyListener(NativeAdsCallback(adUnit, 14))
                adUnit.dispatcher!!.start()
            } else {
                val dispatcher = adUnit.dispatcher
                if (dispatcher?.isPaused == true) {
                    dispatcher.resume()
                }
            }
        }
    }

    public override fun showAd(config: NativeAdConfiguration, onAdDismissedListener: NativeAdShowListener) {
        if (this.stopped) {
            onAdDismissedListener.onError("Native ads is stopped.", AdInfo.EmptyInfo)
            return
        }
        // Ads are shown only while the purchase state allows them; otherwise the listener gets an
        // error instead of an ad.
        if (PurchaseManager.getInstance().adsState.areAdsAllowed()) {
            val adUnit = this.adUnits.get(config.adUnitId)
            if (adUnit == null) {
                throw RuntimeException("Unknown Ad unit ID!")
            }
            val onAdDismissedCallback = NativeAdsCallback(onAdDismissedListener, 13)
            adUnit.dispatcher?.showAd(onAdDismissedCallback)
        } else {
            onAdDismissedListener.onError("Already purchased", AdInfo.EmptyInfo)
        }
    }

    /**
     * Units that were never started have no dispatcher and are skipped by the safe call.
     */
    public fun pauseAll() {
        for (adUnit in this.adUnits.values) {
            adUnit.dispatcher?.pause()
        }
    }

    public fun resumeAll() {
        for (adUnit in this.adUnits.values) {
            adUnit.dispatcher?.resume()
        }
    }

    /**
     * Dispatchers are only paused, not discarded, so a later start can resume them.
     */
    public override fun stop() {
        this.stopped = true
        pauseAll()
    }

    /**
     * Creates an instance of the API.
     *
     * @param adConfigurations An array of configuration objects containing information required to
     * start ads.
     */
    public constructor(
        vararg adConfigurations: NativeAdConfiguration,
    ) : this(
        false,
        LoggerFactory.create(
            "BaseNativeAds",
            LogLevel.Info,
        ),
        *adConfigurations,
    )
}
