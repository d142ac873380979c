/*
 * Sealed, so every subclass is declared with it. Scalable exposes scale to Java as a plain field.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant.internal

/**
 * How the Black Friday banner is sized. Scalable: its sizes follow a scale factor (1 draws the
 * banner at its design size). Minimal form for its one caller, FunctionDispatcher kind 3.
 */
sealed class BlackFridayBannerParams {
    class Scalable(@JvmField val scale: Float) : BlackFridayBannerParams()
}
