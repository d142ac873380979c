/*
 * Ties a carousel's auto-scroll and page listening to a lifecycle: on start it schedules the
 * carousel's auto-scroll runnable two seconds out and registers a page-change callback; on stop it
 * removes the pending runnable, then unregisters and drops that callback.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import features.StandardFeaturesCarousel
import paging.CarouselPageChangeCallback

class StandardFeaturesCarouselLifecycleObserver(
    private val carousel: StandardFeaturesCarousel,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    private var pageChangeCallback: CarouselPageChangeCallback? = null

    override fun onStart(owner: LifecycleOwner) {
        carousel.handler.run {
            postDelayed(carousel.autoScrollRunnable, 2000)
        }
        pageChangeCallback = CarouselPageChangeCallback(carousel, this).also {
            carousel.binding.viewPager.registerOnPageChangeCallback(it)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        carousel.handler.removeCallbacks(carousel.autoScrollRunnable)
        pageChangeCallback?.let {
            carousel.binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        // Cleared so the next onStart registers a fresh callback.
        pageChangeCallback = null
    }
}
