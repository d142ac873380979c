package com.zenrolio.android.ktx.lifecycle;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only onCreate invokes the action, and the other five callbacks just check owner. The action
 * field is a raw Function1, so no compile-time check ties its argument to LifecycleOwner.
 */
public final class LifecycleExt$doOnCreate$$inlined$addObserver$default$1 implements DefaultLifecycleObserver {
    public final Function1 action;

    public LifecycleExt$doOnCreate$$inlined$addObserver$default$1(Function1 action) {
        this.action = action;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // A null action throws NullPointerException here, because the constructor stores it
        // without any test.
        this.action.invoke(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
