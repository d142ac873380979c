/*
 * Binds the banner and leaderboard unit ids from MirrorAdUnits into a mediated configuration.
 * Separately, a static routine registers the in-house provider and each mediation adapter.
 * Registration uses only static configure calls and needs no instance, so it can run before any
 * AdMediatorSetup exists.
 */
package zenvetec.mirror.ads;

import com.zenrolio.foundation.advertising.admob.adapter.admob.AdMobAdMobMediation;
import com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb.AmazonApsAdMobMediation;
import com.zenrolio.foundation.advertising.admob.adapter.facebook.FacebookAdMobMediation;
import com.zenrolio.foundation.advertising.applovin.AppLovinAdMobMediation;
import com.zenrolio.foundation.advertising.fyber.FyberAdMobMediation;
import com.zenrolio.foundation.advertising.inhouse.InHouseAdProvider;
import com.zenrolio.foundation.advertising.inmobi.InMobiAdMobMediation;
import com.zenrolio.foundation.advertising.ironsource.IronSourceAdMobMediation;
import com.zenrolio.foundation.advertising.unity.UnityAdMobMediation;
import com.zenrolio.foundation.android.advertising.integration.MediatedAdConfiguration;

public class AdMediatorSetup extends MediatedAdConfiguration {

    public AdMediatorSetup() {
        super(new MirrorAdUnits());
    }

    /**
     * Calls run in the order written. The debug flag reaches every adapter but not the in-house
     * provider, and the last two adapters also get a fixed true second argument.
     */
    public static void registerAvailableProviders(boolean debugMode) {
        InHouseAdProvider.configure();
        AppLovinAdMobMediation.configure(debugMode);
        AmazonApsAdMobMediation.configure(debugMode);
        FacebookAdMobMediation.configure(debugMode);
        FyberAdMobMediation.configure(debugMode);
        InMobiAdMobMediation.configure(debugMode);
        UnityAdMobMediation.configure(debugMode);
        IronSourceAdMobMediation.configure(debugMode, true);
        AdMobAdMobMediation.configure(debugMode, true);
    }
}
