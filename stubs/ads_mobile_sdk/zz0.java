// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.zz0, not served): the entry to the SDK's components.
package ads_mobile_sdk;

public final class zz0 {
    private static final vf0 components = new vf0();

    /**
     * Test hook: while true, ad loads fail (a banner's o53 throws; full-screen and native loads report
     * onAdFailedToLoad). Nothing in the app sets it.
     */
    public static volatile boolean failLoads;

    private zz0() {
    }

    /** The SDK's components, a vf0. */
    public static Object a() {
        return components;
    }
}
