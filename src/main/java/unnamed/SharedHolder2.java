/*
 * Holds one SharedObject, created when the class is initialized and shared through a static field.
 */
package unnamed;

public abstract class SharedHolder2 {
    public static final SharedObject instance = new SharedObject();
}
