/*
 * Loads one AdMob native ad at a time and turns it into a view for the mediation layer.
 * internalLoadAd sends an AdLoader request carrying any mediation extras registered through the
 * companion, and its forNativeAd callback stores the result in loadedNativeAd. getAdViewWrapper
 * binds that stored ad through a binder chosen by view type and records the placement that the
 * inner listener reports with each SDK event. destroyAd, also run from onDismiss, releases the ad,
 * so another load is needed before the next view.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.zenrolio.foundation.advertising.admob.AdsRevenueData
import com.zenrolio.foundation.advertising.admob.RevenueAdsObserver
import com.zenrolio.foundation.advertising.admob.nativead.internal.CustomNativeAdViewBinder
import com.zenrolio.foundation.advertising.admob.nativead.internal.NativeAdViewBinder
import com.zenrolio.foundation.advertising.admob.nativead.internal.TemplateNativeAdViewBinder
import com.zenrolio.foundation.advertising.mediation.AdStatus
import com.zenrolio.foundation.advertising.provider.content.AdError
import com.zenrolio.foundation.advertising.provider.content.AdInfo
import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewType
import com.zenrolio.foundation.android.BaseCameraActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import debugmenu.DebugMenuSettings
import diagnostics.LoggerHolder
import logging.LogLevel
import logging.LoggerFactory
import platform.LogManager
import reporting.Logger

class AdMobNativeAdUnit(
    private val context: Context,
    adUnitId: String
) : NativeAdUnit(log) {

    // The debug menu can swap in a test ad unit
    private val adUnitId = if (DebugMenuSettings.testNativeAdsPref) {
        "ca-app-pub-3940256099942544/2247696110"
    } else {
        adUnitId
    }

    /**
     * Holds its initial value until the first getAdViewWrapper call; after that, listener events
     * carry the placement of the most recent view.
     */
    private var lastKnownPlacement = ""

    private var loadedNativeAd: NativeAd? = null

    /**
     * Both template sizes share TemplateNativeAdViewBinder, and each call makes a fresh binder;
     * the when is exhaustive, so a new NativeAdViewType needs a branch here.
     */
    private fun getNativeAdViewBinder(viewType: NativeAdViewType): NativeAdViewBinder =
        when (viewType) {
            NativeAdViewType.CUSTOM_MEDIUM -> CustomNativeAdViewBinder()
            NativeAdViewType.TEMPLATE_SMALL -> TemplateNativeAdViewBinder()
            NativeAdViewType.TEMPLATE_MEDIUM -> TemplateNativeAdViewBinder()
        }

    /**
     * Clears the reference so isAdLoaded turns false; with nothing loaded it does nothing.
     */
    override fun destroyAd() {
        loadedNativeAd?.destroy()
        loadedNativeAd = null
    }

    /**
     * Returns null after logging when no ad is loaded, so callers must handle null; otherwise the
     * same loaded ad is bound again on each call.
     */
    override fun getAdViewWrapper(adViewConfig: NativeAdViewConfig): INativeAdViewWrapper? {
        if (loadedNativeAd == null) {
            LoggerHolder.logger.error(IllegalStateException("LoadedNativeAd is null"))
            return null
        }

        lastKnownPlacement = adViewConfig.placement
        val viewType = adViewConfig.viewType
        val nativeAdViewBinder = getNativeAdViewBinder(viewType)
        val nativeAdView = nativeAdViewBinder.bind(context, loadedNativeAd!!, adViewConfig)

        // Attach and detach are reported through the unit's own onAdShown and onAdClosed, not
        // through the SDK listener.
        if (adViewConfig.shouldSubscribeToAttachStateChanges()) {
            nativeAdView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    onAdShown()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    onAdClosed()
                }
            })
        }

        return NativeAdViewWrapper(nativeAdView)
    }

    override fun getName(): String = "AdMobNative, $adUnitId"

    /**
     * Video ads start muted. The listener is built first so it can both be attached to the loader
     * and be told about the request before loadAd runs.
     */
    override fun internalLoadAd() {
        val nativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(
                VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
            ).build()

        val loggingNativeAdsListener: LoggingNativeAdsListener =
            NativeAdsListener(LogManager.getInstance().logger, adUnitId)
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                loadedNativeAd = nativeAd
                // The ad is stored before notifyLoaded, so anything reacting to the notification
                // already sees isAdLoaded true.
                notifyLoaded()
                // The SDK reports value in micros of the currency, e.g. 1500000 is 1.5 units; the
                // source name is read at event time and may be null.
                loadedNativeAd?.setOnPaidEventListener { adValue ->
                    val valueMicros = adValue.getValueMicros()
                    val currencyCode = adValue.getCurrencyCode()
                    val adSourceName = loadedNativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
                    val adsRevenueData = AdsRevenueData(valueMicros, currencyCode, "admob_sdk", adSourceName)
                    RevenueAdsObserver.onRevenueEvent(adsRevenueData)
                }
            }
            .withAdListener(loggingNativeAdsListener)
            .withNativeAdOptions(nativeAdOptions)
            .build()

        val adRequestBuilder = AdRequest.Builder()

        // Only bundles registered before this call reach this request.
        if (networkExtraBundles.isNotEmpty()) {
            for ((key, value) in networkExtraBundles.entries) {
                adRequestBuilder.addNetworkExtrasBundle(key, value)
            }
        }

        loggingNativeAdsListener.onAdRequested()
        adLoader.loadAd(adRequestBuilder.build())
        // The listener later moves this status to received or failed.
        onStatusUpdate(name, AdStatus.requesting())
    }

    override fun isAdLoaded(): Boolean = loadedNativeAd != null

    override fun onDismiss(info: AdInfo) {
        super.onDismiss(info)
        destroyAd()
    }

    /**
     * Inner so it can read the unit's current placement and reach its status and heartbeat
     * methods; each override keeps the base logging via super.
     */
    inner class NativeAdsListener(logger: Logger, adUnitId: String) :
        LoggingNativeAdsListener(logger, adUnitId) {
        override fun getPlacement(): String = lastKnownPlacement

        override fun onAdClicked() {
            super.onAdClicked()
            updateHeartbeat()
            // Remember when the user interacted with the ad
            BaseCameraActivity.instance
            // Click and open both stamp the activity's interaction time from the monotonic
            // elapsedRealtime clock and set its timeout.
            BaseCameraActivity.interactionTime = SystemClock.elapsedRealtime()
            BaseCameraActivity.interactionTimeout = 10000L
        }

        override fun onAdClosed() {
            super.onAdClosed()
            updateHeartbeat()
        }

        /**
         * Every load failure, whatever its SDK code, is reported upward as NO_FILL.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            notifyFailed(AdError.NO_FILL)
            updateHeartbeat()
            onStatusUpdate(name, AdStatus.failed())
        }

        override fun onAdImpression() {
            super.onAdImpression()
            updateHeartbeat()
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            updateHeartbeat()
            onStatusUpdate(name, AdStatus.received())
        }

        override fun onAdOpened() {
            super.onAdOpened()
            updateHeartbeat()
            // Remember when the user interacted with the ad
            BaseCameraActivity.instance
            BaseCameraActivity.interactionTime = SystemClock.elapsedRealtime()
            BaseCameraActivity.interactionTimeout = 10000L
        }
    }

    companion object {
        private val log = LoggerFactory.create("AdMobNativeAdUnit", LogLevel.Info)

        /**
         * Shared by all instances and keyed by adapter class, so registering a class again
         * replaces its bundle.
         */
        private val networkExtraBundles = HashMap<Class<out MediationExtrasReceiver>, Bundle>()

        fun addNetworkExtraBundle(
            clazz: Class<out MediationExtrasReceiver>,
            bundle: Bundle
        ) {
            networkExtraBundles[clazz] = bundle
        }
    }
}
