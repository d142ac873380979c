/*
 * Holds one Helper, created once when the class is initialized.
 */
package unnamed;

public abstract class SharedHelpers {
    public static final Helper defaultHelper;

    static {
        defaultHelper = new Helper();
    }

}
