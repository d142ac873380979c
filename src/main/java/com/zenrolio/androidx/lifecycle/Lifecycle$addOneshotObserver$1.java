/*
 * Lifecycle observer that runs at most one action. On the first event whose action is non-null, it
 * removes itself from the stored lifecycle and then invokes that action with the owner. Events
 * with a null action are ignored and leave the observer registered. For example, with only the
 * destroy action set, create, start, resume, pause and stop do nothing, and destroy detaches the
 * observer and then runs the action. For the removal to take effect, the stored lifecycle must be
 * the same one the observer was added to.
 */
package com.zenrolio.androidx.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class Lifecycle$addOneshotObserver$1 implements DefaultLifecycleObserver {
    public final Lifecycle $lifecycle;
    public final Function1<LifecycleOwner, Unit> $onCreateAction;
    public final Function1<LifecycleOwner, Unit> $onDestroyAction;
    public final Function1<LifecycleOwner, Unit> $onPauseAction;
    public final Function1<LifecycleOwner, Unit> $onResumeAction;
    public final Function1<LifecycleOwner, Unit> $onStartAction;
    public final Function1<LifecycleOwner, Unit> $onStopAction;

    /**
     * The lifecycle comes second in the parameter list, between the resume and start actions, so a
     * caller that passes the arguments positionally must follow this exact order.
     */
    public Lifecycle$addOneshotObserver$1(Function1<? super LifecycleOwner, Unit> onResumeAction, Lifecycle lifecycle, Function1<? super LifecycleOwner, Unit> onStartAction, Function1<? super LifecycleOwner, Unit> onCreateAction, Function1<? super LifecycleOwner, Unit> onPauseAction, Function1<? super LifecycleOwner, Unit> onStopAction, Function1<? super LifecycleOwner, Unit> onDestroyAction) {
        this.$onResumeAction = (Function1<LifecycleOwner, Unit>) onResumeAction;
        this.$lifecycle = lifecycle;
        this.$onStartAction = (Function1<LifecycleOwner, Unit>) onStartAction;
        this.$onCreateAction = (Function1<LifecycleOwner, Unit>) onCreateAction;
        this.$onPauseAction = (Function1<LifecycleOwner, Unit>) onPauseAction;
        this.$onStopAction = (Function1<LifecycleOwner, Unit>) onStopAction;
        this.$onDestroyAction = (Function1<LifecycleOwner, Unit>) onDestroyAction;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.$onCreateAction;
        if (action != null) {
            // Removing before invoking means the observer is detached even if the action throws,
            // and the action cannot fire a second time on a later event.
            this.$lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.$onResumeAction;
        if (action != null) {
            this.$lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.$onPauseAction;
        if (action != null) {
            this.$lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.$onDestroyAction;
        if (action != null) {
            this.$lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.$onStartAction;
        if (action != null) {
            this.$lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.$onStopAction;
        if (action != null) {
            this.$lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }
}
