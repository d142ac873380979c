/*
 * Lifecycle observer whose only working callback, i, takes AppOpenAdController's current activity
 * and hands it to handleActivity when it is an AppOpenAdActivity. The other overrides are empty or
 * defer to the interface defaults, and no state is kept.
 */
package com.zenrolio.foundation.android.advertising.appopen

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appopenads.AppOpenAdController
import appopenhost.AppOpenAdActivity

/**
 * Handles lifecycle events for Activities that may display AppOpenAd.
 */
class AppOpenAdManagerLifecycleObserver : DefaultLifecycleObserver {

    override fun b(owner: LifecycleOwner) {
    }

    override fun j(owner: LifecycleOwner) {
    }

    override fun c(owner: LifecycleOwner) {
        super.c(owner)
    }

    override fun a(owner: LifecycleOwner) {
        super.a(owner)
    }

    override fun f(owner: LifecycleOwner) {
    }

    override fun i(owner: LifecycleOwner) {
        // With no current activity there is nothing to hand over, and activities of any other type
        // are ignored.
        val activity = AppOpenAdController.currentActivity ?: return

        if (activity is AppOpenAdActivity) {
            AppOpenAdController.handleActivity(activity)
        }
    }

}
