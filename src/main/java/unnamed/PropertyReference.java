/*
 * Property reference whose get() reads the value through the reflected getter; the constructors
 * differ only in where the receiver and owner class come from.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyReference extends PropertyReference1 {
    /**
     * Unbound form: NO_RECEIVER is stored, so no instance is fixed to the reference.
     */
    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    /**
     * Bound form: the given receiver is stored with the reference.
     */
    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    // flags is 1 when the container is not a class declaration
    public PropertyReference(KDeclarationContainer container, String name, String signature) {
        // Throws ClassCastException when the container is not a ClassBasedDeclarationContainer.
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) container).getJClass(), name, signature, !(container instanceof KClass) ? 1 : 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Invokes the getter through reflection, with receiver as its only argument.
        return getGetter().call(receiver);
    }
}
