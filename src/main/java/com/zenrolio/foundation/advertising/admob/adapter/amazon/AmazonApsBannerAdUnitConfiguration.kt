/*
 * Describes an Amazon APS banner ad unit whose size is fixed when it is built. Changing the show
 * rate builds a new instance with the same app and size, and options from the base class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon

import adsize.AdSize
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider

@AdUnitProvider(name = "AmazonAps")
internal class AmazonApsBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: AdSize,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {

    override fun getId(): String = "AmazonAps"

    override fun getActualAdSize(): AdSize = adSizeDp

    /**
     * Returns a new configuration rather than changing this one. Only the options differ, and the
     * inherited reconfigureWithOptions derives them from the show rate and factor.
     */
    override fun reconfigureWithShowRate(showRate: Float, analyticsEnabledFactor: Int): AdUnitConfiguration =
        AmazonApsBannerAdUnitConfiguration(
            app,
            adSizeDp,
            reconfigureWithOptions(showRate, analyticsEnabledFactor),
        )
}
