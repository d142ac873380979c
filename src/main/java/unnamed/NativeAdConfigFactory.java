/*
 * Lazily builds a native ad configuration for the given ad unit id. The kind chosen at
 * construction picks the layout key, and no configuration is built without an id.
 */
package unnamed;

import com.zenrolio.foundation.advertising.admob.nativead.AdMobRemoteConfigNativeAdConfiguration;

public final class NativeAdConfigFactory implements LazyAction {
    public final String adUnitId;
    public final int kind;

    /**
     * The provider argument is not stored.
     */
    public NativeAdConfigFactory(NativeAdProvider provider, String str, int i) {
        this.kind = i;
        this.adUnitId = str;
    }

    @Override
    public final Object invoke() {
        AdMobRemoteConfigNativeAdConfiguration adMobRemoteConfigNativeAdConfiguration = null;
        // Kind 0 picks "native_id_image", and every other kind picks "native_id_mixed". For
        // example, kind 3 with id "x" gives the mixed configuration.
        switch (this.kind) {
            case 0:
                NativeAdProvider.Companion companion = NativeAdProvider.COMPANION;
                String str = this.adUnitId;
                // A null ad unit id makes invoke return null.
                if (str != null) {
                    adMobRemoteConfigNativeAdConfiguration = new AdMobRemoteConfigNativeAdConfiguration(str, 0, false, 0, "native_id_image", 14, null);
                }
                break;
            default:
                NativeAdProvider.Companion companion2 = NativeAdProvider.COMPANION;
                String str2 = this.adUnitId;
                if (str2 != null) {
                    adMobRemoteConfigNativeAdConfiguration = new AdMobRemoteConfigNativeAdConfiguration(str2, 0, false, 0, "native_id_mixed", 14, null);
                }
                break;
        }
        return adMobRemoteConfigNativeAdConfiguration;
    }
}
