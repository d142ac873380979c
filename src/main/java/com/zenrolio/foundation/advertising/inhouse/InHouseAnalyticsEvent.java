/*
 * Builds analytics events for in-house ads. The ad type picks the event category, and a Status
 * parameter names what happened. Displayed and clicked events also carry the app id and show
 * counter, installed events carry only the app id, and no-fill events carry only the status.
 */
package com.zenrolio.foundation.advertising.inhouse;

import lib.foundation.core.analytics.AnalyticsEvent;
import lib.foundation.core.analytics.EventParam;

public class InHouseAnalyticsEvent {
    public enum AdType {
        BANNER("InHouseAds"),
        INTERSTITIAL("InHouseInterstitialAds");

        /**
         * Category under which every event of this type is logged. For example, an INTERSTITIAL
         * click is logged under InHouseInterstitialAds.
         */
        private final String eventCategory;

        AdType(String eventCategory) {
            this.eventCategory = eventCategory;
        }
    }

    public static AnalyticsEvent createDisplayedEvent(AdType adType, String appId, long counter) {
        return new AnalyticsEvent(adType.eventCategory, new EventParam<>("Status", "Displayed"), new EventParam<>("App id", appId), new EventParam<>("ShowCounter", counter));
    }

    public static AnalyticsEvent createClickedEvent(AdType adType, String appId, long counter) {
        return new AnalyticsEvent(adType.eventCategory, new EventParam<>("Status", "Clicked"), new EventParam<>("App id", appId), new EventParam<>("ShowCounter", counter));
    }

    public static AnalyticsEvent createInstalledEvent(AdType adType, String appId) {
        return new AnalyticsEvent(adType.eventCategory, new EventParam<>("Status", "Installed"), new EventParam<>("App id", appId));
    }

    public static AnalyticsEvent createNoFillEvent(AdType adType) {
        return new AnalyticsEvent(adType.eventCategory, new EventParam<>("Status", "NoFill"));
    }
}
