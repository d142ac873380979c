/*
 * Wraps six Kotlin function objects as a DefaultLifecycleObserver, so that each lifecycle callback
 * passes its owner to the matching function. The observer stays registered, and an action runs
 * every time its event fires. An action is never checked for null before it is invoked, so every
 * action passed in must be non-null.
 */
package com.zenrolio.androidx.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each callback first requires a non-null owner and then forwards it to the matching action field;
 * apart from that the callbacks share no state.
 */
public final class Lifecycle$addObserver$7 implements DefaultLifecycleObserver {
    public final Function1<LifecycleOwner, Unit> $onCreateAction;
    public final Function1<LifecycleOwner, Unit> $onDestroyAction;
    public final Function1<LifecycleOwner, Unit> $onPauseAction;
    public final Function1<LifecycleOwner, Unit> $onResumeAction;
    public final Function1<LifecycleOwner, Unit> $onStartAction;
    public final Function1<LifecycleOwner, Unit> $onStopAction;

    /**
     * The parameters arrive in the order resume, start, create, pause, stop, destroy, which
     * differs from the field order, so a caller that passes them positionally must follow this
     * order.
     */
    public Lifecycle$addObserver$7(Function1<? super LifecycleOwner, Unit> onResumeAction, Function1<? super LifecycleOwner, Unit> onStartAction, Function1<? super LifecycleOwner, Unit> onCreateAction, Function1<? super LifecycleOwner, Unit> onPauseAction, Function1<? super LifecycleOwner, Unit> onStopAction, Function1<? super LifecycleOwner, Unit> onDestroyAction) {
        this.$onResumeAction = (Function1<LifecycleOwner, Unit>) onResumeAction;
        this.$onStartAction = (Function1<LifecycleOwner, Unit>) onStartAction;
        this.$onCreateAction = (Function1<LifecycleOwner, Unit>) onCreateAction;
        this.$onPauseAction = (Function1<LifecycleOwner, Unit>) onPauseAction;
        this.$onStopAction = (Function1<LifecycleOwner, Unit>) onStopAction;
        this.$onDestroyAction = (Function1<LifecycleOwner, Unit>) onDestroyAction;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Fails fast with an exception that names "owner" before any action runs.
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.$onCreateAction.invoke(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.$onResumeAction.invoke(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.$onPauseAction.invoke(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.$onDestroyAction.invoke(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.$onStartAction.invoke(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.$onStopAction.invoke(owner);
    }
}
