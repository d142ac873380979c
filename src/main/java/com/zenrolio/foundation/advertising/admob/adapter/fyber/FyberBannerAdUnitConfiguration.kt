/*
 * Describes a Fyber banner ad unit whose size is fixed when it is built. Changing the show rate
 * builds a new instance with the same app and size, and options from the base class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber

import adsize.AdSize
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider

@AdUnitProvider(name = "Fyber")
internal class FyberBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: AdSize,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {

    override fun getId(): String = "Fyber"

    override fun getActualAdSize(): AdSize = adSizeDp

    /**
     * Returns a new configuration rather than changing this one. Only the options are recomputed,
     * by the inherited reconfigureWithOptions.
     */
    override fun reconfigureWithShowRate(showRate: Float, analyticsEnabledFactor: Int): AdUnitConfiguration =
        FyberBannerAdUnitConfiguration(
            app,
            adSizeDp,
            reconfigureWithOptions(showRate, analyticsEnabledFactor),
        )
}
