/*
 * Strategy for producing a KSerializer from a list of element serializers. FunctionTransform
 * computes the result with a stored function each time. ConstantTransform ignores the list and
 * returns the same serializer on every call.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;

/**
 * Produces a KSerializer from a list of elements: one subclass computes it with a function,
 * the other always returns a fixed descriptor.
 */
public abstract class ListTransform {
    /**
     * Every implementation rejects a null list with NullPointerException.
     */
    public abstract KSerializer apply(List elements);

    public ListTransform(DefaultConstructorMarker marker) {}
    
    /**
     * No equals is overridden here, so two instances are equal only when they are the same object.
     */
    public static final class FunctionTransform extends ListTransform {
        public final Function1 function;
        
        public FunctionTransform(Function1 function) {
            super(null);
            function.getClass();
            // The function is checked for null once, at construction.
            this.function = function;
        }

        @Override
        public final KSerializer apply(List elements) {
            elements.getClass();
            // The function's result is cast, so any non-KSerializer result throws
            // ClassCastException here.
            return (KSerializer) function.invoke(elements);
        }
    }

    public static final class ConstantTransform extends ListTransform {
        public final KSerializer value;

        public ConstantTransform(KSerializer value) {
            super(null);
            value.getClass();
            this.value = value;
        }

        @Override
        public final KSerializer apply(List elements) {
            // The list is still checked for null, even though it is never used.
            elements.getClass();
            return value;
        }

        @Override
        public final boolean equals(Object other) {
            // Equality and the hash follow only the stored serializer.
            if (other instanceof ConstantTransform) {
                ConstantTransform that = (ConstantTransform) other;
                return CoroutineUtils2.areEqual(that.value, value);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }
    }
}
