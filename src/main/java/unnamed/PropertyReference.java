package unnamed;

public class PropertyReference extends PropertyAccessor {
    /**
     * Reference without a receiver; the flags are passed through unchanged.
     */
    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    // flags is 1 when the container is not a class declaration
    public PropertyReference(DeclarationContainer container, String name, String signature) {
        // Throws ClassCastException when the container is not a JavaClassContainer.
        super(CallableReference.NO_RECEIVER, ((JavaClassContainer) container).getJavaClass(), name, signature, !(container instanceof ClassDeclaration) ? 1 : 0);
    }

    @Override
    public final Object get(Object receiver) {
        getGetter();
        throw null;
    }
}
