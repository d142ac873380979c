/*
 * Connects Amazon APS to the ad provider registry. configure only queues a non-priority
 * initializer. When the registry later runs it with an activity, it registers an intent matcher on
 * the camera activity instance, then the APS ad unit class with its SDK package prefixes.
 * enableTesting is separate and switches on APS test mode and logging when the environment reports
 * debug.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon

import adproviders.AdInitializer
import adproviders.AdProviderRegistry
import diagnostics.LogManager
import android.app.Activity
import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.zenrolio.foundation.android.BaseCameraActivity
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import environment.AppEnvironment

class AmazonApsProviderInitializer : AdProviderInitializer() {
    companion object {
        @JvmStatic
        fun enableTesting() {
            // The cast throws ClassCastException if LogManager.get() returns something other than
            // an AppEnvironment.
            if ((LogManager.get() as AppEnvironment).isDebug) {
                AdRegistration.enableTesting(true)
                AdRegistration.enableLogging(true)
            }
        }
    }

    override fun configure(context: Context) {
        AdProviderRegistry.addInitializer(priority = false, initializer = object : AdInitializer {
            override suspend fun initialize(activity: Activity) {
                // The predicate matches only intents whose component class is the APS interstitial
                // activity. An intent without a component gives null here, so it never matches.
                BaseCameraActivity.getInstance().register { intent ->
                    "com.amazon.device.ads.DTBInterstitialActivity" == intent.component?.className
                }
                AdProviderRegistry.addAdUnitPackages(
                    AmazonApsBannerAdUnitConfiguration::class.java,
                    "com.amazon.device.ads",
                    "com.amazon.aps.shared",
                )
            }
        })
    }
}
