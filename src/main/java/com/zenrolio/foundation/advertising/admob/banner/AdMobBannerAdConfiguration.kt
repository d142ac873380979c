/*
 * Describes one banner placement. The id is the ad unit id, and createBannerAdView builds an
 * AdMobBannerAdView from the stored settings, with the refresh interval converted from seconds to
 * a Duration. getAdHeight predicts the height of a current-orientation anchored adaptive banner
 * for a width given in pixels.
 */
package com.zenrolio.foundation.advertising.admob.banner

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.BannerAdView
import unnamed.BannerConfiguration
import unnamed.SizeUtils
import unnamed.ViewUtils

internal open class AdMobBannerAdConfiguration @JvmOverloads constructor(
    private val adUnitId: String,
    private val autoRefresh: Boolean = true,
    private val collapsiblePlacement: CollapsiblePlacement = CollapsiblePlacement.NONE,
    override val adRefreshIntervalSeconds: Long = 30
) : BannerConfiguration {

    override val id: String
        get() = adUnitId

    override fun createBannerAdView(
        activity: Activity,
        context: Context,
        width: Int
    ): BannerAdView =
        AdMobBannerAdView(
            activity,
            adUnitId,
            autoRefresh,
            width,
            collapsiblePlacement,
            adRefreshIntervalSeconds.toDuration(DurationUnit.SECONDS)
        )

    override fun getAdHeight(context: Context, width: Int): Int {
        // The pixel width is converted to dip with the system display metrics and rounded, because
        // the AdSize lookup takes a width in dip.
        val adWidth = ViewUtils.toDip(width, Resources.getSystem().getDisplayMetrics()).roundToInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        // The SDK height is returned through SizeUtils.convert rather than raw.
        return SizeUtils.convert(1, adSize.height)
    }

    /**
     * Each value is the string sent as the "collapsible" extra by AdMobBannerAdView; NONE means no
     * extra is sent.
     */
    internal enum class CollapsiblePlacement(val value: String) {
        NONE("none"),
        TOP("top"),
        BOTTOM("bottom")
    }
}
