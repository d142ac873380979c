/*
 * Creates one view binding per owner on first read and keeps it. A null from factory is not kept,
 * so factory runs again on the next read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Property delegate for a view binding: created by factory from the owner on first read, then the
 * same binding is returned. Only read it on the main thread once the content view is set.
 */
public final class BindingDelegate {
    public final Function1 factory;
    private Object binding;

    public BindingDelegate(Function1 factory) {
        this.factory = factory;
    }

    public final Object getValue(Object thisRef, KProperty<?> property) {
        Object value = this.binding;
        if (value == null) {
            value = this.factory.invoke(thisRef);
            this.binding = value;
        }
        return value;
    }
}
