/*
 * Registers InMobi setup with AdProviders for when an activity becomes available. That setup links
 * the InMobi package to the banner configuration class and tells AppLifecycle which activity
 * belongs to InMobi.
 */
package com.zenrolio.foundation.advertising.admob.adapter.inmobi

import adproviders.ActivityInitializer
import adproviders.AdProviders
import android.app.Activity
import android.content.Context
import com.zenrolio.foundation.android.AppLifecycle
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer

public class InMobiProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        AdProviders.addInitializer(
            false,
            object : ActivityInitializer {
                override suspend fun initialize(activity: Activity) {
                    // Ties classes under "com.inmobi" to the InMobi banner configuration.
                    AdProviders.registerProviderPackages(InMobiBannerAdUnitConfiguration::class.java, "com.inmobi")
                    // The filter matches only InMobi's own ad activity by its exact class name. An
                    // intent with no component gives null here, and null never equals the string,
                    // so it yields false.
                    AppLifecycle.getInstance().addActivityFilter { intent ->
                        val component = intent.component
                        "com.inmobi.ads.rendering.InMobiAdActivity" == component?.className
                    }
                }
            },
        )
    }
}
