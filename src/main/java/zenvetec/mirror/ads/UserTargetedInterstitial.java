/*
 * Passes user targeting information and placements straight to the base interstitial handler.
 * DefaultInterstitial extends this class, so anything added here reaches the handler that
 * InterstitialManager creates.
 */
package zenvetec.mirror.ads;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;

public class UserTargetedInterstitial extends BaseInterstitialAds {
    public UserTargetedInterstitial(IUserTargetingInformation userTargetingInformation, InterstitialAdConfig... placements) {
        super(userTargetingInformation, placements);
    }
}
