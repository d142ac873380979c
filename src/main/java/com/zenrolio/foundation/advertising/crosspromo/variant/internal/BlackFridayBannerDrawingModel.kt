/*
 * Plain holder whose params a replaces. JvmField and JvmStatic let Java read the field and call a
 * directly, without going through the companion object.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant.internal

/**
 * What the Black Friday banner is drawn from: the sizing params last applied (null until then).
 * Minimal form for its one caller, FunctionDispatcher kind 3.
 */
class BlackFridayBannerDrawingModel {
    @JvmField
    var params: BlackFridayBannerParams? = null

    companion object {
        /** Applies the scalable params to the model, so the next draw uses them. */
        @JvmStatic
        fun a(model: BlackFridayBannerDrawingModel, params: BlackFridayBannerParams.Scalable) {
            model.params = params
        }
    }
}
