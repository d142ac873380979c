/*
 * Holds up to six optional functions, one per lifecycle event, and turns the first event that has
 * a function into a one-time trigger. When such an event arrives, the callback unregisters the
 * observer from the stored lifecycle and then runs that function with the owner; once removed, the
 * lifecycle sends it no further events. Events whose function is null do nothing and leave the
 * observer registered. With only onStop set, for example, create, start, resume and pause pass
 * through, and the first ON_STOP removes it and runs the action.
 */
package com.zenrolio.android.ktx.lifecycle;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

// Each callback that has an action removes this observer from the lifecycle before running it.
public final class LifecycleExt$addOneshotObserver$1 implements DefaultLifecycleObserver
{
    public final Function1<LifecycleOwner, Unit> onResumeAction;
    /**
     * Must be the same Lifecycle this observer was added to, because removeObserver on any other
     * lifecycle leaves the registration in place and later events keep arriving.
     */
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final Function1<LifecycleOwner, Unit> onStartAction;
    public final Function1<LifecycleOwner, Unit> onCreateAction;
    public final Function1<LifecycleOwner, Unit> onPauseAction;
    public final Function1<LifecycleOwner, Unit> onStopAction;
    public final Function1<LifecycleOwner, Unit> onDestroyAction;

    /**
     * Unlike the plain observer, the lifecycle comes second in the argument list, between onResume
     * and onStart; any of the functions may be null.
     */
    public LifecycleExt$addOneshotObserver$1(Function1<? super LifecycleOwner, Unit> onResume, androidx.lifecycle.Lifecycle lifecycle, Function1<? super LifecycleOwner, Unit> onStart, Function1<? super LifecycleOwner, Unit> onCreate, Function1<? super LifecycleOwner, Unit> onPause, Function1<? super LifecycleOwner, Unit> onStop, Function1<? super LifecycleOwner, Unit> onDestroy)
    {
        this.onResumeAction = (Function1<LifecycleOwner, Unit>) onResume;
        this.lifecycle = lifecycle;
        this.onStartAction = (Function1<LifecycleOwner, Unit>) onStart;
        this.onCreateAction = (Function1<LifecycleOwner, Unit>) onCreate;
        this.onPauseAction = (Function1<LifecycleOwner, Unit>) onPause;
        this.onStopAction = (Function1<LifecycleOwner, Unit>) onStop;
        this.onDestroyAction = (Function1<LifecycleOwner, Unit>) onDestroy;
    }

    @Override
    public void onCreate(LifecycleOwner owner)
    {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.onCreateAction;
        if (action != null)
        {
            // Removal comes before the action, so the observer is already gone even if the action
            // throws.
            lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner)
    {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.onResumeAction;
        if (action != null)
        {
            lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner)
    {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.onPauseAction;
        if (action != null)
        {
            lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner)
    {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.onDestroyAction;
        // As in the other callbacks, a null action skips removal as well, so a destroy event with
        // no action leaves the observer registered.
        if (action != null)
        {
            lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner)
    {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.onStartAction;
        if (action != null)
        {
            lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner)
    {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function1<LifecycleOwner, Unit> action = this.onStopAction;
        if (action != null)
        {
            lifecycle.removeObserver(this);
            action.invoke(owner);
        }
    }
}
