/*
 * Declares the InMobi banner ad unit configuration, which keeps an app value and a fixed ad size.
 * Reconfiguring returns a new instance rather than changing this one, and the id string matches
 * the provider annotation's name.
 */
package com.zenrolio.foundation.advertising.admob.adapter.inmobi

import adsize.AdSizeDp
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider

@AdUnitProvider(name = "InMobi")
public class InMobiBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: AdSizeDp,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {
    /**
     * Keeps the same app and size and takes its new options from the inherited
     * reconfigureWithOptions, so the subtype stays InMobi after a show-rate change.
     */
    override fun reconfigureWithShowRate(
        showRate: Float,
        rateLimit: Int,
    ): AdUnitConfiguration = InMobiBannerAdUnitConfiguration(app, adSizeDp, reconfigureWithOptions(showRate, rateLimit))

    override fun getActualAdSize(): AdSizeDp = adSizeDp

    override fun getId(): String = "InMobi"
}
