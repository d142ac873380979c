/*
 * Binding property for RecyclerView view holders. It looks up the lifecycle owner from the view
 * tree of the holder's itemView. When no owner is found there, the base class caches the binding
 * with no destroy observer.
 */
package com.zenrolio.androidx.viewbinding.internal.recyclerview;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.androidx.viewbinding.internal.ViewBindingProperty;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewViewBindingProperty<V extends RecyclerView.ViewHolder, T extends ViewBinding> extends ViewBindingProperty<V, T> {
    public RecyclerViewViewBindingProperty(Function1<? super V, ? extends T> viewBinder) {
        super(viewBinder);
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
    }

    @Override // com.zenrolio.androidx.viewbinding.internal.ViewBindingProperty
    public LifecycleOwner getLifecycleOwner(V viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "thisRef");
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "thisRef.itemView");
        // ViewTreeLifecycleOwner.get searches the view and its parents, and returns null when none
        // has an owner set, for instance when the item view is not yet attached.
        return androidx.lifecycle.ViewTreeLifecycleOwner.get(view);
    }
}
