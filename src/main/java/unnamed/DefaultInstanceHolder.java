/*
 * Exposes one DefaultState instance, created when this class is initialized.
 */
package unnamed;

public abstract class DefaultInstanceHolder {
    public static final DefaultState instance = new DefaultState();
}
