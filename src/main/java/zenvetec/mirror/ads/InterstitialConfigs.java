/*
 * Holds the two shared interstitial placements, which differ only in their unit id and boolean
 * flag, plus ALL, which lists both in that order.
 */
package zenvetec.mirror.ads;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;

public class InterstitialConfigs {

    public static final InterstitialAdConfig INTERSTITIAL =
        new AdMobInterstitialAdConfiguration("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", false);

    public static final InterstitialAdConfig POSTSTITIAL =
        new AdMobInterstitialAdConfiguration("YOUR_ADMOB_POSTSTITIAL_AD_UNIT_ID", true);

    /**
     * As an array, ALL can be handed straight to the varargs parameter of
     * InterstitialManager.initializeAndStart.
     */
    public static final InterstitialAdConfig[] ALL = {
        INTERSTITIAL, POSTSTITIAL,
    };
}
