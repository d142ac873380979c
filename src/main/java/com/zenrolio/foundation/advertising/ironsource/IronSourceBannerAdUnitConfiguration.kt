/*
 * Holds an internal banner ad unit configuration with the id IronSource that reports the adSizeDp
 * it was built with as its actual size.
 */
package com.zenrolio.foundation.advertising.ironsource

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.Size2

@AdUnitProvider(name = "IronSource")
internal class IronSourceBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: Size2,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {

    override val id: String get() = "IronSource"

    override val actualAdSize: Size2
        get() = adSizeDp

    /**
     * Returns a copy rather than changing this instance. App and size are kept, and the options
     * come from the base class's reconfigureWithOptions for the given show rate and timeout.
     */
    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration {
        return IronSourceBannerAdUnitConfiguration(
            app = app,
            adSizeDp = adSizeDp,
            options = reconfigureWithOptions(showRate, timeoutSeconds),
        )
    }
}
