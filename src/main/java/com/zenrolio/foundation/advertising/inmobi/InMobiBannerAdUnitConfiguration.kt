/*
 * Describes a public banner ad unit reported under the fixed id InMobi, whose actual size is
 * exactly the adSizeDp passed in. Its options are only set through the constructor, so a new show
 * rate or timeout yields a new object.
 */
package com.zenrolio.foundation.advertising.inmobi

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.Size2

@AdUnitProvider(name = "InMobi")
public class InMobiBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: Size2,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {

    override val id: String get() = "InMobi"

    override val actualAdSize: Size2
        get() = adSizeDp

    /**
     * Only the options change here; app and adSizeDp carry over unchanged.
     */
    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration {
        return InMobiBannerAdUnitConfiguration(
            app = app,
            adSizeDp = adSizeDp,
            options = reconfigureWithOptions(showRate, timeoutSeconds),
        )
    }
}
