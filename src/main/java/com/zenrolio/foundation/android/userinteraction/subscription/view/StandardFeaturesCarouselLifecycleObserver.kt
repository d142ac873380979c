package com.zenrolio.foundation.android.userinteraction.subscription.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import features.StandardFeaturesCarousel
import paging.CarouselPageChangeCallback

class StandardFeaturesCarouselLifecycleObserver(
    private val carousel: StandardFeaturesCarousel,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        carousel.handler.run {
            // The first auto-scroll runs 2000 ms after each start.
            postDelayed(carousel.autoScrollRunnable, 2000)
        }
        // Page changes are reported to a callback that is given this observer.
        carousel.binding.viewPager.registerOnPageChangeCallback(
            CarouselPageChangeCallback(carousel, this)
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        // Drops any pending auto-scroll so it never fires while stopped.
        carousel.handler.removeCallbacks(carousel.autoScrollRunnable)
    }
}
