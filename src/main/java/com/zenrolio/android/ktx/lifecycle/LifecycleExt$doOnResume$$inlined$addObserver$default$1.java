package com.zenrolio.android.ktx.lifecycle;

import functions.Function1;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import checks.NullChecks;

/**
 * Only a invokes the action, and the other five callbacks just check owner. The action field is a
 * raw Function1, so no compile-time check ties its argument to LifecycleOwner.
 */
public final class LifecycleExt$doOnResume$$inlined$addObserver$default$1 implements DefaultLifecycleObserver {
    public final Function1 action;

    public LifecycleExt$doOnResume$$inlined$addObserver$default$1(Function1 action) {
        this.action = action;
    }

    @Override
    public void a(LifecycleOwner owner) {
        NullChecks.checkParameter(owner, "owner");
        // A null action throws NullPointerException here, because the constructor stores it
        // without any test.
        this.action.invoke(owner);
    }

    @Override
    public void b(LifecycleOwner owner) {
        NullChecks.checkParameter(owner, "owner");
    }

    @Override
    public void d(LifecycleOwner owner) {
        NullChecks.checkParameter(owner, "owner");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        NullChecks.checkParameter(owner, "owner");
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        NullChecks.checkParameter(owner, "owner");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        NullChecks.checkParameter(owner, "owner");
    }
}
