/*
 * Catalogue of fully qualified class names for advertising adapter initializers, one constant per
 * pairing of a mediation host with a network adapter. Each constant only stores its name as a
 * string. Nothing here loads the class or checks that it exists, so a renamed or removed class
 * shows up only where the name is used.
 */
package unnamed;

public enum AdapterInitializer {
    /**
     * The first nine constants point into one host's adapter package, each under a subpackage
     * named after the network.
     */
    ADMOB_APPLOVIN("com.zenrolio.foundation.advertising.admob.adapter.applovin.AppLovinProviderInitializer"),
    ADMOB_FACEBOOK("com.zenrolio.foundation.advertising.admob.adapter.facebook.FacebookProviderInitializer"),
    ADMOB_UNITY("com.zenrolio.foundation.advertising.admob.adapter.unity.UnityProviderInitializer"),
    ADMOB_VUNGLE("com.zenrolio.foundation.advertising.admob.adapter.vungle.VungleProviderInitializer"),
    ADMOB_FYBER("com.zenrolio.foundation.advertising.admob.adapter.fyber.FyberProviderInitializer"),
    ADMOB_PUBMATIC("com.zenrolio.foundation.advertising.admob.adapter.pubmatic.PubMaticProviderInitializer"),
    ADMOB_PANGLE("com.zenrolio.foundation.advertising.admob.adapter.pangle.PangleProviderInitializer"),
    ADMOB_HUAWEI("com.zenrolio.foundation.advertising.admob.adapter.huawei.HuaweiProviderInitializer"),
    ADMOB_INMOBI("com.zenrolio.foundation.advertising.admob.adapter.inmobi.InMobiProviderInitializer"),

    /**
     * The remaining ten point into the second host's adapter package; some networks appear in both
     * groups with different class names.
     */
    APPLOVIN_ADMOB("com.zenrolio.foundation.advertising.applovin.adapter.admob.AdMobProviderInitializer"),
    APPLOVIN_FACEBOOK("com.zenrolio.foundation.advertising.applovin.adapter.facebook.FacebookProviderInitializer"),
    APPLOVIN_UNITY("com.zenrolio.foundation.advertising.applovin.adapter.unity.UnityProviderInitializer"),
    APPLOVIN_VUNGLE("com.zenrolio.foundation.advertising.applovin.adapter.vungle.VungleProviderInitializer"),
    APPLOVIN_FYBER("com.zenrolio.foundation.advertising.applovin.adapter.fyber.FyberProviderInitializer"),
    APPLOVIN_PANGLE("com.zenrolio.foundation.advertising.applovin.adapter.pangle.PangleProviderInitializer"),
    APPLOVIN_INMOBI("com.zenrolio.foundation.advertising.applovin.adapter.inmobi.InMobiProviderInitializer"),
    APPLOVIN_MINTEGRAL("com.zenrolio.foundation.advertising.applovin.adapter.mintegral.MintegralProviderInitializer"),
    APPLOVIN_MYTARGET("com.zenrolio.foundation.advertising.applovin.adapter.mytarget.MyTargetProviderInitializer"),;

    /**
     * Holds the fully qualified name exactly as given, in the form a reflective lookup such as
     * Class.forName expects.
     */
    public final String className;

    AdapterInitializer(String className) {
        this.className = className;
    }
}
