/*
 * Supplies a fresh Dimension2 on every get call, never a shared instance.
 */
package unnamed;

public final class InstanceSupplier implements Supplier {
    @Override // unnamed.Supplier
    public final Object get() {
        return new Dimension2();
    }
}
