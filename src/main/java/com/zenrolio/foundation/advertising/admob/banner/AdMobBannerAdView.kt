/*
 * Loads and holds one AdMob banner for BaseBannerAdView. internalStart builds a request and calls
 * BannerAd.load. The shared callback then moves every result onto the main looper: failures go to
 * notifyAdFailedToLoad, and successes replace the held ad and view before notifyAdLoaded. Paid
 * events of each loaded ad are logged as revenue with the current placement. The collapsible extra
 * is governed by a companion flag that all instances share.
 */
package com.zenrolio.foundation.advertising.admob.banner

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.zenrolio.foundation.advertising.admob.AdsRevenueDataAdMob
import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration.CollapsiblePlacement
import kotlin.math.roundToInt
import kotlin.time.Duration
import unnamed.AdFormat
import unnamed.AdNetwork
import unnamed.BaseBannerAdView
import unnamed.DebugMenu
import unnamed.RevenueLogger
import unnamed.StringUtils
import unnamed.ViewUtils

internal class AdMobBannerAdView(
    activity: Activity,
    private val adUnitId: String,
    backgroundReload: Boolean,
    widthPixels: Int,
    private val collapsiblePlacement: CollapsiblePlacement,
    refreshInterval: Duration
) : BaseBannerAdView(
    activity,
    backgroundReload,
    refreshInterval
) {
    /**
     * Stays null until setPlacement is called; it is read when a paid event fires, not when the ad
     * loads.
     */
    private var placement: String? = null
    /**
     * SDK callbacks are posted through this main-looper handler, so ad state changes and
     * notifications happen on the main thread. destroy() removes its pending posts.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    private var currentAdView: View? = null
    private var currentBannerAd: BannerAd? = null
    /**
     * The size is computed once at construction, so later width changes do not affect requests
     * from this view.
     */
    private val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
        /* context = */ activity,
        /* adWidth = */
        ViewUtils.toDip(widthPixels, Resources.getSystem().getDisplayMetrics()).roundToInt()
    )

    private val adLoadCallback = object : AdLoadCallback<BannerAd> {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            // The error message is passed through StringUtils.truncate(100, …) before it is
            // reported.
            refreshHandler.post {
                notifyAdFailedToLoad(adError.code.value, StringUtils.truncate(100, adError.message))
            }
        }

        override fun onAdLoaded(bannerAd: BannerAd) {
            super.onAdLoaded(bannerAd)
            // Each loaded ad gets its own paid callback, which captures that ad's responseInfo.
            bannerAd.adEventCallback = object : BannerAdEventCallback {
                override fun onAdPaid(value: AdValue) {
                    RevenueLogger.log(
                        AdsRevenueDataAdMob.fromResponse(
                            AdNetwork.ADMOB,
                            value.valueMicros,
                            value.currencyCode,
                            adUnitId,
                            AdFormat.BANNER,
                            placement,
                            bannerAd.responseInfo
                        )
                    )
                }
            }

            // The previous ad is destroyed before the swap, so only the newest loaded ad is kept
            // and later destroyed.
            refreshHandler.post {
                currentBannerAd?.destroy()
                currentBannerAd = bannerAd
                currentAdView = bannerAd.getView(activity)
                notifyAdLoaded(getLoadedAdProviderName(bannerAd))
            }
        }
    }

    override fun getView(): View? {
        return currentAdView
    }

    override fun internalStart() {
        // When the SDK is not initialized, no request is made; a failure with null code and
        // message is posted instead of being reported synchronously.
        if (!MobileAds.isInitialized) {
            Handler(Looper.getMainLooper()).post {
                notifyAdFailedToLoad(null, null)
            }
            return
        }

        try {
            BannerAd.load(createAdRequest(), adLoadCallback)
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).post {
                notifyAdFailedToLoad(null, null)
            }
        }
    }

    /**
     * For example, "a.b.FooAdapter" gives "FooAdapter". A null name or one without a dot gives
     * "AdMobAdapter", and a last segment of "all_ads" gives "HuaweiAdapter".
     */
    private fun getLoadedAdProviderName(bannerAd: BannerAd): String {
        return bannerAd.responseInfo.run {
            if (adapterClassName == null) {
                return@run "AdMobAdapter"
            } else {
                val adProviderName = adapterClassName
                    ?.takeIf {
                        it.indexOf('.') != -1
                    }?.let { it.substring(it.lastIndexOf('.') + 1) }
                    ?: return@run "AdMobAdapter"
                if ("all_ads".equals(adProviderName))
                    "HuaweiAdapter"
                else
                    adProviderName
            }
        }
    }

    override fun setPlacement(placement: String) {
        this.placement = placement
    }

    private fun createAdRequest(): BannerAdRequest {
        // When the debug menu's testBannerAds switch is on, the fixed id string replaces the
        // configured unit id.
        val adUnitId = if (DebugMenu.testBannerAds) "ca-app-pub-3940256099942544/9214589741" else this.adUnitId
        return BannerAdRequest.Builder(adUnitId, adSize).also { request ->
            if (isCollapsible && shouldRequestCollapsibleBanner()) {
                request.setGoogleExtrasBundle(
                    Bundle().apply {
                        putString("collapsible", collapsiblePlacement.value)
                    }
                )
                // The flag lives in the companion object, so after the first collapsible request
                // no later request from any instance carries the extra.
                shouldRequestCollapsibleBanner = false
            }
        }.build()
    }

    private val isCollapsible get() = collapsiblePlacement != CollapsiblePlacement.NONE

    private fun shouldRequestCollapsibleBanner() = Companion.shouldRequestCollapsibleBanner

    /**
     * Pending posts are removed first, so a load that finishes afterward cannot reassign the ad or
     * notify after teardown.
     */
    override fun destroy() {
        refreshHandler.removeCallbacksAndMessages(null)
        currentBannerAd?.destroy()
        currentBannerAd = null
        currentAdView = null
        super.destroy()
    }

    companion object {
        /**
         * This flag is shared by every instance in the process and is never set back to true in
         * this class.
         */
        private var shouldRequestCollapsibleBanner = true
    }
}
