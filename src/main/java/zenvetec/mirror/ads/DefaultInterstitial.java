/*
 * Names the interstitial handler that InterstitialManager creates, passing the targeting
 * information and placements unchanged to UserTargetedInterstitial.
 */
package zenvetec.mirror.ads;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;

public class DefaultInterstitial extends UserTargetedInterstitial {
    public DefaultInterstitial(IUserTargetingInformation userTargetingInformation, InterstitialAdConfig... placements) {
        super(userTargetingInformation, placements);
    }
}
