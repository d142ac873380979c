/*
 * Forwards every lifecycle event, with the owner that raised it, to one two-argument function, so
 * a single handler can branch on the event instead of overriding each callback.
 */
package com.zenrolio.android.ktx.lifecycle;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LifecycleExt$doOnEvent$1 implements LifecycleEventObserver {
    public final Function2<LifecycleOwner, Lifecycle.Event, Unit> action;

    public LifecycleExt$doOnEvent$1(Function2<? super LifecycleOwner, ? super Lifecycle.Event, Unit> action) {
        this.action = (Function2<LifecycleOwner, Lifecycle.Event, Unit>) action;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Both arguments are checked before the function runs, so a null source or event throws
        // without invoking it.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        this.action.invoke(source, event);
    }
}
