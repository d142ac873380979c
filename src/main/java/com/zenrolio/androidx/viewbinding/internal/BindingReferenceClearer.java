/*
 * Java implementation of Function1 that ignores the owner it receives. It writes null directly to
 * the property's cachedValue field and returns Unit.INSTANCE, as Kotlin's function type requires
 * of Java code.
 */
package com.zenrolio.androidx.viewbinding.internal;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Destroy action of a view binding property: drops the cached binding, so the next read after the
 * owner is destroyed binds again and the old views are not kept.
 */
final class BindingReferenceClearer implements Function1<LifecycleOwner, Unit> {
    private final ViewBindingProperty<?, ?> property;

    BindingReferenceClearer(ViewBindingProperty<?, ?> property) {
        this.property = property;
    }

    @Override
    public Unit invoke(LifecycleOwner owner) {
        this.property.cachedValue = null;
        return Unit.INSTANCE;
    }
}
