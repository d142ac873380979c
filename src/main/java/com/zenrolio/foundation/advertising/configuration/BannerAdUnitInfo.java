/*
 * Lists banner ad unit ids per ad network, each null by default, so a subclass overrides only the
 * networks it uses.
 */
package com.zenrolio.foundation.advertising.configuration;

public abstract class BannerAdUnitInfo {
    public String getAdMobMediatedBannerAdUnitId() {
        return null;
    }

    public String getAdMobMediatedLeaderboardAdUnitId() {
        return null;
    }

    public String getAmazonMediatedBannerAdUnitId() {
        return null;
    }

    public String getAmazonMediatedLeaderboardAdUnitId() {
        return null;
    }

    public String getAppLovinAdUnitId() {
        return null;
    }

    public String getFairBidBannerAdUnitId() {
        return null;
    }

    /**
     * In-house ads stay off unless a subclass overrides this.
     */
    public boolean inHouseAdsEnabled() {
        return false;
    }

    public boolean supportsAdmobMediation() {
        // Each supports check looks only at the banner id, so a subclass that gives just a
        // leaderboard id still reports no support for that network.
        return getAdMobMediatedBannerAdUnitId() != null;
    }

    public boolean supportsAmazonMediation() {
        return getAmazonMediatedBannerAdUnitId() != null;
    }

    public boolean supportsAppLovinMediation() {
        return getAppLovinAdUnitId() != null;
    }

    public boolean supportsFairBidMediation() {
        return getFairBidBannerAdUnitId() != null;
    }
}
