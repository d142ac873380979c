/*
 * Static factories for the analytics events of the in-house promo banners: cross-promotion,
 * discount, remove-ads and subscription, each with a display and a click event. They only build
 * AnalyticsEvent2 objects; sending them is left to the caller.
 */
package com.zenrolio.foundation.advertising.crosspromo;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEvent2;
import unnamed.AnalyticsParam;
import unnamed.ParamFactory;

public class CrossPromoEvents {
    public static AnalyticsEvent createPromoBannerClickEvent(String str) {
        // The app argument is attached as the string parameter "app", the same key the display
        // event uses.
        return new AnalyticsEvent2("CrossPromoBannerClick", ParamFactory.create(AnalyticsParam.stringParams, "app", str, null));
    }

    /**
     * The Black Friday methods emit the event names DiscountBannerClick and DiscountBannerShow.
     */
    public static AnalyticsEvent createBlackFridayBannerClickEvent() {
        return new AnalyticsEvent2("DiscountBannerClick");
    }

    public static AnalyticsEvent createPromoBannerDisplayEvent(String str) {
        return new AnalyticsEvent2("CrossPromoBannerDisplay", ParamFactory.create(AnalyticsParam.stringParams, "app", str, null));
    }

    public static AnalyticsEvent createBlackFridayBannerDisplayEvent() {
        return new AnalyticsEvent2("DiscountBannerShow");
    }

    public static AnalyticsEvent createRemoveAdsBannerDisplayEvent() {
        return new AnalyticsEvent2("RemoveAdsBannerDisplay");
    }

    public static AnalyticsEvent createSubscribeBannerClickEvent() {
        return new AnalyticsEvent2("SubscriptionBannerClick");
    }

    public static AnalyticsEvent createSubscribeBannerDisplayEvent() {
        return new AnalyticsEvent2("SubscriptionBannerDisplay");
    }

    public static AnalyticsEvent createRemoveAdsBannerClickEvent() {
        return new AnalyticsEvent2("RemoveAdsBannerClick");
    }
}
