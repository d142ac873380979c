/*
 * Holds one shared InstanceSupplier, created when the class is first initialised.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final InstanceSupplier instance = new InstanceSupplier();

}
