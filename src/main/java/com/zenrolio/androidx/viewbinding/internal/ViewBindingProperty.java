/*
 * Creates a view binding for its owner object on the first read and caches it, and allows reads
 * only on the main thread. On the first read it asks the subclass for a LifecycleOwner. If one
 * exists, it registers a one-shot destroy observer whose action is a BindingReferenceClearer for
 * this property. It then runs viewBinder and stores the result.
 */
package com.zenrolio.androidx.viewbinding.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.androidx.MainThreadHolder;
import com.zenrolio.androidx.lifecycle.LifecycleExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingProperty<R, T extends ViewBinding> implements ReadOnlyProperty<R, T> {
    public T cachedValue;
    public final Function1<R, T> viewBinder;

    public ViewBindingProperty(Function1<? super R, ? extends T> viewBinder) {
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
        this.viewBinder = (Function1<R, T>) (Function1) viewBinder;
    }

    @Override
    public T getValue(R thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Reads are confined to the main thread, so the unsynchronized cachedValue is never read
        // or written from two threads at once.
        if (MainThreadHolder.mainThread != Thread.currentThread()) {
            throw new IllegalStateException(("Expected to be called on the main thread but was " + Thread.currentThread().getName()).toString());
        }
        T value = this.cachedValue;
        // A cached binding returns early, so the destroy observer is registered only when a
        // binding is created.
        if (value != null) {
            return value;
        }
        LifecycleOwner lifecycleOwner = getLifecycleOwner(thisRef);
        // The owner can be null (the RecyclerView subclass may return null), and then the binding
        // is created and cached with no observer attached.
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "it.lifecycle");
            // The observer is added before viewBinder runs, so if viewBinder throws, cachedValue
            // stays null and the next read registers another observer.
            LifecycleExtensionsKt.addOneshotObserver(lifecycle, new BindingReferenceClearer(this));
        }
        T binding = this.viewBinder.invoke(thisRef);
        this.cachedValue = binding;
        return binding;
    }

    /**
     * May return null when no lifecycle is available for the given reference.
     */
    public abstract LifecycleOwner getLifecycleOwner(R thisRef);
}
