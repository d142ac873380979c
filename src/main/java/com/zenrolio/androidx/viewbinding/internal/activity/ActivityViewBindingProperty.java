/*
 * Binding property for activities, in which the activity itself is the lifecycle owner. The base
 * class therefore ties its one-shot destroy observer to the activity's own lifecycle. The binding
 * is kept for as long as the activity exists.
 */
package com.zenrolio.androidx.viewbinding.internal.activity;

import androidx.core.app.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.androidx.viewbinding.internal.ViewBindingProperty;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewBindingProperty<A extends ComponentActivity, T extends ViewBinding> extends ViewBindingProperty<A, T> {
    public ActivityViewBindingProperty(Function1<? super A, ? extends T> viewBinder) {
        super(viewBinder);
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
    }

    @Override // com.zenrolio.androidx.viewbinding.internal.ViewBindingProperty
    public LifecycleOwner getLifecycleOwner(A activity) {
        // The activity is returned as is, because ComponentActivity already implements
        // LifecycleOwner.
        Intrinsics.checkNotNullParameter(activity, "thisRef");
        return activity;
    }
}
