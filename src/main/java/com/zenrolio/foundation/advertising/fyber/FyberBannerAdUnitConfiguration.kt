/*
 * Describes a banner ad unit with the fixed provider id Fyber and a size supplied by the caller.
 * Changing the show rate or timeout builds a new instance instead of altering this one.
 */
package com.zenrolio.foundation.advertising.fyber

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.Size2

@AdUnitProvider(name = "Fyber")
internal class FyberBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: Size2,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {
    override val id: String get() = "Fyber"
    override val actualAdSize: Size2 get() = adSizeDp

    /**
     * Keeps app and adSizeDp unchanged and passes only the options rebuilt from showRate and
     * timeoutSeconds to the new instance.
     */
    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration {
        return FyberBannerAdUnitConfiguration(
            app = app,
            adSizeDp = adSizeDp,
            options = reconfigureWithOptions(showRate, timeoutSeconds),
        )
    }
}
