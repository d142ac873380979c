/*
 * Connects Facebook Audience Network to the ad provider registry. configure queues a non-priority
 * initializer. When it runs with an activity, it marks intents for AudienceNetworkActivity as
 * matching on the camera activity instance, then registers the Facebook banner ad unit class under
 * the com.facebook.ads package.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook

import adproviders.AdInitializer
import adproviders.AdProviderRegistry
import android.app.Activity
import android.content.Context
import com.zenrolio.foundation.android.BaseCameraActivity
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer

class FacebookProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        AdProviderRegistry.addInitializer(priority = false, initializer = object : AdInitializer {
            override suspend fun initialize(activity: Activity) {
                // An intent with no component never matches, because the safe call gives null.
                BaseCameraActivity.getInstance().register { intent ->
                    "com.facebook.ads.AudienceNetworkActivity" == intent.component?.className
                }
                AdProviderRegistry.addAdUnitPackages(
                    FacebookBannerAdUnitConfiguration::class.java,
                    "com.facebook.ads",
                )
            }
        })
    }
}
