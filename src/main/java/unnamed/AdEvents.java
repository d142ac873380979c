/*
 * One static helper builds an AnalyticsEvent named from the ad type's eventPrefix plus AdsDismiss,
 * with placement and provider params, and hands it to LogSink.INSTANCE.
 */
package unnamed;

/**
 * Analytics events of full-screen ads.
 */
public final class AdEvents {

    private AdEvents() {
    }

    /**
     * Logs the dismissal of an ad, e.g. "InterstitialAdsDismiss" with the placement and the
     * provider that showed it.
     */
    public static void logDismiss(String placement, String provider, AdType type) {
        LogSink.INSTANCE.log(new AnalyticsEvent(type.eventPrefix + "AdsDismiss",
                new AnalyticsParam("placement", placement, null),
                new AnalyticsParam("provider", provider, null)));
    }
}
