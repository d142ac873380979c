/*
 * Holds a single me2 instance, created when this class is first initialized.
 */
package unnamed;

public abstract class SharedInstances2 {
    public static final ads_mobile_sdk.me2 instance = new ads_mobile_sdk.me2();
}
