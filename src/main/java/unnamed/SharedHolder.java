/*
 * Holds one SharedValue, created when the class initializes and shared by every reader.
 */
package unnamed;

public abstract class SharedHolder {
    public static final SharedValue instance = new SharedValue();
}
