package com.zenrolio.foundation.android.userinteraction.rating

import com.airbnb.lottie.LottieAnimationView

internal class LottieErrorHandler(private val animationView: LottieAnimationView) : (Throwable?) -> Unit {

    /**
     * Called with a possibly null throwable, which is ignored: the animation is stopped and the
     * view stays as it is.
     */
    override fun invoke(throwable: Throwable?) {
        animationView.cancelAnimation()
    }
}
