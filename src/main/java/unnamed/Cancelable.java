/*
 * Lets an implementer report cancellability; by default it is not cancelable.
 */
package unnamed;

public interface Cancelable {
    default boolean isCancelable() {
        return false;
    }
}
