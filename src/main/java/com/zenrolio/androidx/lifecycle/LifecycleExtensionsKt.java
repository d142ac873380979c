/*
 * Attaches a one-shot observer that runs an action on the lifecycle's first destroy event and then
 * detaches itself.
 */
package com.zenrolio.androidx.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleExtensionsKt {
    public static final LifecycleObserver addOneshotObserver(Lifecycle lifecycle, Function1<? super LifecycleOwner, Unit> onDestroyAction) {
        // Only the destroy slot is non-null, so every earlier event is ignored.
        Lifecycle$addOneshotObserver$1 observer = new Lifecycle$addOneshotObserver$1(null, lifecycle, null, null, null, null, onDestroyAction);
        lifecycle.addObserver(observer);
        return observer;
    }
}
