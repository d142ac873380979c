/*
 * Binding property for fragments. It uses the fragment's view lifecycle rather than the fragment's
 * own, so the destroy action fires when the fragment's view is torn down. That can happen while
 * the fragment itself lives on, for example on the back stack.
 */
package com.zenrolio.androidx.viewbinding.internal.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.androidx.viewbinding.internal.ViewBindingProperty;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewBindingProperty<F extends Fragment, T extends ViewBinding> extends ViewBindingProperty<F, T> {
    public FragmentViewBindingProperty(Function1<? super F, ? extends T> viewBinder) {
        super(viewBinder);
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
    }

    @Override // com.zenrolio.androidx.viewbinding.internal.ViewBindingProperty
    public LifecycleOwner getLifecycleOwner(F fragment) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        // getViewLifecycleOwner throws when there is no view, before onCreateView or after
        // onDestroyView, so the first read must happen while the view exists.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "thisRef.viewLifecycleOwner");
        return viewLifecycleOwner;
    }
}
