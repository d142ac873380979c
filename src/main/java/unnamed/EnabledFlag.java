/*
 * A flag that is queried through two separate methods, one for enabled and one for disabled.
 */
package unnamed;

public interface EnabledFlag {
    boolean isEnabled();

    boolean isDisabled();
}
