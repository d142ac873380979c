/*
 * Describes an AppLovin banner ad unit whose pixel size is chosen from a size class, not passed in
 * directly. Changing the show rate builds a new instance with the same id and size class, and
 * options from the base class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.applovin

import adsize.AdSize
import com.zenrolio.foundation.advertising.configuration.AdSizeClass
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider

@AdUnitProvider(name = "AppLovin")
internal class AppLovinBannerAdUnitConfiguration @JvmOverloads constructor(
    adUnitId: String?,
    private val adSizeClass: AdSizeClass,
    configureOptions: AdUnitOptions? = AdUnitOptions.Default,
) : AdUnitConfiguration(adUnitId, configureOptions) {

    override fun getId(): String = "AppLovin"

    override fun getActualAdSize(): AdSize =
        when (adSizeClass) {
            // BANNER maps to 320x50, and every other size class, including any added later, falls
            // back to 728x90. The !! throws if the constant is null.
            AdSizeClass.BANNER -> ADSIZE_320x50!!
            else -> ADSIZE_728x90!!
        }

    override fun reconfigureWithShowRate(
        showRate: Float,
        analyticsEnabledFactor: Int,
    ): AdUnitConfiguration {
        // adUnitId here is the inherited property, because a plain constructor parameter is not
        // visible inside member functions.
        return AppLovinBannerAdUnitConfiguration(
            adUnitId,
            adSizeClass,
            reconfigureWithOptions(showRate, analyticsEnabledFactor),
        )
    }
}
