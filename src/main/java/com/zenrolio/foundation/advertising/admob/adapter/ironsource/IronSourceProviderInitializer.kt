/*
 * Sets up IronSource in two stages. In the first, an activity initializer registers IronSource's
 * packages and marks its controller activities for AppLifecycle. In the second, once AdProviders
 * reports that initialization has finished, an app-wide lifecycle callback forwards pause and
 * resume events to IronSource. Those events are forwarded only for the host app's activities,
 * foundation activities and SdkActivity subclasses.
 */
package com.zenrolio.foundation.advertising.admob.adapter.ironsource

import adproviders.ActivityInitializer
import adproviders.AdProviders
import adproviders.InitializationListener
import android.app.Activity
import android.content.Context
import com.zenrolio.foundation.android.AndroidApp
import com.zenrolio.foundation.android.AppLifecycle
import com.zenrolio.foundation.android.SdkActivity
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import com.ironsource.mediationsdk.IronSource
import lifecycle.ActivityLifecycleAdapter

public class IronSourceProviderInitializer : AdProviderInitializer() {
    /**
     * A class-name prefix; activities whose names start with it get their pause and resume events
     * forwarded.
     */
    private val ZENROLIO_PACKAGE = "com.zenrolio.foundation"

    override fun configure(context: Context) {
        AdProviders.addInitializer(
            false,
            object : ActivityInitializer {
                override suspend fun initialize(activity: Activity) {
                    // Matches any intent whose component class name starts with IronSource's
                    // controller package. A null component or class name yields false.
                    AppLifecycle.getInstance().addActivityFilter { intent ->
                        val componentName = intent.component
                        componentName != null && componentName.className?.startsWith("com.ironsource.sdk.controller") == true
                    }

                    // Ties three package prefixes to the IronSource banner configuration: the SDK
                    // itself and its OMID library.
                    AdProviders.registerProviderPackages(
                        IronSourceBannerAdUnitConfiguration::class.java,
                        "com.ironsource",
                        "com.iab.omid.library.ironsrc",
                    )
                }
            },
        )

        // The callback is only registered here, so activities resumed before initialization
        // finishes are not reported to IronSource.
        AdProviders.initializationListeners.add(
            object : InitializationListener {
                override fun onInitializationFinished() {
                    // Sending Pause/Resume events to IronSource right after the app's and SDK activities events
                    AndroidApp.instance().registerActivityLifecycleCallbacks(
                        object : ActivityLifecycleAdapter() {
                            // This is the package of the Application class. For example,
                            // "com.example.App" becomes "com.example", so
                            // "com.example.ui.MainActivity" matches by prefix.
                            val appClassName =
                                AndroidApp.instance().javaClass.name
                                    .let { it.substring(0, it.lastIndexOf('.')) }

                            override fun onActivityResumed(activity: Activity) {
                                // This check is the same one used in onActivityPaused, so every
                                // activity that gets onResume also gets a matching onPause.
                                if (activity.javaClass.name.startsWith(appClassName) ||
                                    activity.javaClass.name.startsWith(ZENROLIO_PACKAGE) ||
                                    activity is SdkActivity
                                ) {
                                    IronSource.onResume(activity)
                                }
                            }

                            override fun onActivityPaused(activity: Activity) {
                                if (activity.javaClass.name.startsWith(appClassName) ||
                                    activity.javaClass.name.startsWith(ZENROLIO_PACKAGE) ||
                                    activity is SdkActivity
                                ) {
                                    IronSource.onPause(activity)
                                }
                            }
                        },
                    )
                }
            },
        )
    }
}
