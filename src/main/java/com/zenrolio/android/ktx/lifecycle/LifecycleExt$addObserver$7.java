/*
 * Adapts six separate functions, one per lifecycle event, into one DefaultLifecycleObserver. Once
 * it is added to a Lifecycle, each create, start, resume, pause, stop and destroy callback runs
 * the matching function with the owner. The constructor fills six final fields and each callback
 * reads only its own, so the object holds no other state and call order is whatever the lifecycle
 * dispatches.
 */
package com.zenrolio.android.ktx.lifecycle;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LifecycleExt$addObserver$7 implements DefaultLifecycleObserver {
    public final Function1<LifecycleOwner, Unit> onResumeAction;
    public final Function1<LifecycleOwner, Unit> onStartAction;
    public final Function1<LifecycleOwner, Unit> onCreateAction;
    public final Function1<LifecycleOwner, Unit> onPauseAction;
    public final Function1<LifecycleOwner, Unit> onStopAction;
    public final Function1<LifecycleOwner, Unit> onDestroyAction;

    /**
     * Arguments come in the order resume, start, create, pause, stop, destroy rather than
     * lifecycle order, so callers must match it. Each must be non-null, since the callbacks invoke
     * their field without a test and a null one throws NullPointerException.
     */
    public LifecycleExt$addObserver$7(Function1<? super LifecycleOwner, Unit> onResume, Function1<? super LifecycleOwner, Unit> onStart, Function1<? super LifecycleOwner, Unit> onCreate, Function1<? super LifecycleOwner, Unit> onPause, Function1<? super LifecycleOwner, Unit> onStop, Function1<? super LifecycleOwner, Unit> onDestroy) {
        // The cast drops the wildcard; a function that accepts a supertype of LifecycleOwner still
        // accepts the owner passed to invoke.
        this.onResumeAction = (Function1<LifecycleOwner, Unit>) onResume;
        this.onStartAction = (Function1<LifecycleOwner, Unit>) onStart;
        this.onCreateAction = (Function1<LifecycleOwner, Unit>) onCreate;
        this.onPauseAction = (Function1<LifecycleOwner, Unit>) onPause;
        this.onStopAction = (Function1<LifecycleOwner, Unit>) onStop;
        this.onDestroyAction = (Function1<LifecycleOwner, Unit>) onDestroy;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The owner check runs first, so a null owner throws before any action runs.
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.onCreateAction.invoke(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.onResumeAction.invoke(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.onPauseAction.invoke(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.onDestroyAction.invoke(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.onStartAction.invoke(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.onStopAction.invoke(owner);
    }
}
