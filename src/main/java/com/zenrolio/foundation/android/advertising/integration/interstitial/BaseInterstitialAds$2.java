/*
 * Ties an InterstitialAdController to f_2 lifecycle callbacks: a pauses the controller's ads
 * unless it is already paused, c and i hand the owner to LifecycleLogger, and b and j do nothing.
 * The controller is fixed at construction.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import lifecycle.LifecycleLogger;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f_2;

class BaseInterstitialAds$2 implements f_2 {
    /**
     * Set only by the constructor; a and f read its isPaused flag, and this class keeps no state
     * of its own.
     */
    public final InterstitialAdController controller;

    public BaseInterstitialAds$2(final InterstitialAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void a(final LifecycleOwner owner) {
        InterstitialAdController interstitialAdController = this.controller;
        // Skips pauseAds when the flag is already set, so repeated a calls leave an already paused
        // controller untouched.
        if (interstitialAdController.isPaused) {
            return;
        }
        interstitialAdController.pauseAds();
    }

    @Override
    public final void b(final LifecycleOwner owner) {
    }

    @Override
    public final void c(final LifecycleOwner owner) {
        LifecycleLogger.logEvent(owner);
    }

    @Override
    public final void f(final LifecycleOwner owner) {
        InterstitialAdController interstitialAdController = this.controller;
        if (interstitialAdController.isPaused) {
            return;
        }
        interstitialAdController.resumeAds();
    }

    @Override
    public final void i(final LifecycleOwner owner) {
        LifecycleLogger.logState(owner);
    }

    @Override
    public final void j(final LifecycleOwner owner) {
    }
}
