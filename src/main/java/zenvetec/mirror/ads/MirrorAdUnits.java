/*
 * Provides the banner and leaderboard unit ids that AdMediatorSetup passes into its mediated
 * configuration.
 */
package zenvetec.mirror.ads;

public class MirrorAdUnits extends BaseAdIntegration {

    @Override
    public String getAdMobMediatedBannerAdUnitId() {
        return "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    }

    @Override
    public String getAdMobMediatedLeaderboardAdUnitId() {
        return "YOUR_ADMOB_LEADERBOARD_AD_UNIT_ID";
    }
}
