package com.zenrolio.foundation.android.userinteraction.rating

import com.airbnb.lottie.LottieAnimationView

internal class LottieErrorHandler(private val animationView: LottieAnimationView) : (Throwable?) -> Unit {

    /**
     * Called with a possibly null throwable, which is ignored.
     */
    override fun invoke(throwable: Throwable?) {
        animationView.c()
    }
}
