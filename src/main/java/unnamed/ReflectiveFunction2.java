/*
 * Base class for two-argument function references. Subclasses supply compute, computeReflected
 * returns the object itself, and callReflected runs compute on the reflected target.
 */
package unnamed;

public abstract class ReflectiveFunction2 extends CallableReferenceBase implements Function2 {
    public abstract Object compute();

    public ReflectiveFunction2() {
        super();
    }

    public ReflectiveFunction2(final Class owner, final String name, final String signature, final int flags) {
        // No bound receiver is passed, so the reference is created unbound.
        super(CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final ReflectiveFunction2 computeReflected() {
        TypeReferences.factory.getClass();
        return this;
    }

    public final void callReflected() {
        ((ReflectiveFunction2) getReflected()).compute();
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        // Both arguments are ignored, and compute runs before the throw.
        compute();
        throw null;
    }
}
