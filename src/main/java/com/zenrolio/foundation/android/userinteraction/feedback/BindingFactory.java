/*
 * Adapts a ViewBinder into a one-argument Kotlin function: invoke casts its argument to an
 * Activity and passes it to the receiver's bind, returning the resulting view binding.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.app.Activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import unnamed.ViewBinder;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {

    public BindingFactory(Object binder) {
        super(1, binder, ViewBinder.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Activity activity = (Activity) o;
        activity.getClass();
        return ((ViewBinder)this.receiver).bind(activity);
    }

}
