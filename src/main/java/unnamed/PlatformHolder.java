/*
 * Holds one shared Platform instance created when the class loads.
 */
package unnamed;

public abstract class PlatformHolder {
    public static final Platform PLATFORM = new Platform();
}
