/*
 * A Supplier whose get builds a new SdkComponent on every call and keeps no instance.
 */
package unnamed;

public final class AdsMobileSdkFactory implements Supplier {
    @Override // unnamed.Supplier
    public final Object get() {
        return new ads_mobile_sdk.SdkComponent();
    }
}
