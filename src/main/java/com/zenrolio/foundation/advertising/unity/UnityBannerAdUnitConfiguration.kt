/*
 * Configures a Unity banner ad unit whose actual size is just the adSizeDp given at construction,
 * with options defaulting to AdUnitOptions.Default.
 */
package com.zenrolio.foundation.advertising.unity

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.Size2

@AdUnitProvider(name = "Unity")
internal class UnityBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: Size2,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {

    override val id: String get() = "Unity"

    override val actualAdSize: Size2
        get() = adSizeDp

    /**
     * Builds a new instance with the same app and size, because options enter only through the
     * constructor; showRate and timeoutSeconds reach it via reconfigureWithOptions.
     */
    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration {
        return UnityBannerAdUnitConfiguration(
            app = app,
            adSizeDp = adSizeDp,
            options = reconfigureWithOptions(showRate, timeoutSeconds),
        )
    }
}
