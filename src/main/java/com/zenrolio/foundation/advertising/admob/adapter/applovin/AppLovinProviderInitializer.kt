/*
 * Connects AppLovin to the ad provider registry in two parts, both set up by configure. A
 * non-priority initializer, run later with an activity, registers an intent matcher on the camera
 * activity instance, then the AppLovin ad unit class with its package prefixes. A listener added
 * to the registry's initialized listeners mutes the AppLovin SDK. When the environment is not
 * debug, it also turns off verbose logging, but only if the SDK reports itself initialized when
 * the listener runs.
 */
package com.zenrolio.foundation.advertising.admob.adapter.applovin

import adproviders.AdInitializer
import adproviders.AdProviderRegistry
import adproviders.InitializationListener
import diagnostics.LogManager
import android.app.Activity
import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.zenrolio.foundation.android.AndroidApp
import com.zenrolio.foundation.android.BaseCameraActivity
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import environment.AppEnvironment
import stacktrace.containsMethod

/**
 * Initializes the AppLovin AdMob adapter.
 */
class AppLovinProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        AdProviderRegistry.addInitializer(priority = false, initializer = object : AdInitializer {
            override suspend fun initialize(activity: Activity) {
                BaseCameraActivity.getInstance().register { intent ->
                    if (intent.component?.className == "com.applovin.adview.AppLovinFullscreenActivity") {
                        return@register true
                    } else {
                        // Other intents match only if the current thread's stack, as checked by
                        // containsMethod, includes trackAndLaunchClick or
                        // trackAndLaunchVideoClick. Intents started from other call paths do not
                        // match.
                        val stackTrace = Thread.currentThread().stackTrace
                        return@register stackTrace.containsMethod("trackAndLaunchClick")
                                || stackTrace.containsMethod("trackAndLaunchVideoClick")
                    }
                }
                AdProviderRegistry.addAdUnitPackages(
                    AppLovinBannerAdUnitConfiguration::class.java,
                    "com.iab.omid.library.applovin",
                    "com.applovin.mediation",
                    "com.applovin.mediation.ads",
                    "com.applovin.sdk",
                    "com.applovin.adview",
                )
            }
        })

        val applovinInitializationListener = InitializationListener {
            val sdk = AppLovinSdk.getInstance(AndroidApp.getContext())
            // If the SDK is not yet initialized when this runs, the listener changes nothing and
            // does not try again.
            if (sdk.isInitialized) {
                sdk.settings.isMuted = true
                // In debug, verbose logging is left as the SDK has it. The cast throws if
                // LogManager.get() is not an AppEnvironment.
                if (!(LogManager.get() as AppEnvironment).isDebug) {
                    sdk.settings.setVerboseLogging(false)
                }
            }
        }
        // Each configure call appends another listener, and no duplicate check is made here.
        AdProviderRegistry.getInitializedListeners().add(applovinInitializationListener)
    }
}
