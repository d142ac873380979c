/*
 * Observes a lifecycle owner. On create and start it passes the owner, with the label "owner", to
 * d_2.j, and it ignores the destroy and stop events.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import c4.d_2;

class NativeAdController$1 implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner owner) {
        d_2.j(owner, "owner");
    }

    /**
     * Nothing is released or recorded on destroy, and this observer keeps no state of its own
     * between events.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        throw null;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        throw null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        d_2.j(owner, "owner");
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
