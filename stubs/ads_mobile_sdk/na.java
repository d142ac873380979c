// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.na, not served): the SDK's settings naming the installer certificates (hex DER) that a package checksum is trusted from. None are set here, so callers fall back to their built-in certificates.
package ads_mobile_sdk;

public final class na {

    /**
     * The certificate for release ("user") builds; empty when not set.
     */
    public String R() {
        return "";
    }

    /**
     * The extra certificate also trusted on other builds; empty when not set.
     */
    public String B() {
        return "";
    }
}
