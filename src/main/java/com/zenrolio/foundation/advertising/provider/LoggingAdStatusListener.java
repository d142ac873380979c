/*
 * Turns ad status updates into analytics events, naming each one from the status type and from
 * whether the listener tracks poststitial or interstitial ads. onStatusUpdate filters the type and
 * calls the static log helpers, which build an Event2 and pass it to the usage logger fetched from
 * AnalyticsHost on each call.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

import com.zenrolio.foundation.analytics.Event2;
import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.application.AnalyticsHost;

public class LoggingAdStatusListener implements AdStatusListener {
    /**
     * Fixed per instance; selects the Poststitial or Interstitial prefix of every event name.
     */
    private final boolean isPoststitial;

    public LoggingAdStatusListener(boolean isPoststitial) {
        this.isPoststitial = isPoststitial;
    }

    /**
     * Only RECEIVED, REQUESTING and FAILED get specific names; any other type gets an Unknown
     * name, which only direct callers of the static methods can reach.
     */
    private static String getEventName(AdStatus.Type type, boolean isPoststitial) {
        switch (type) {
            case RECEIVED:
                return isPoststitial ? "PoststitialAdsLoad" : "InterstitialAdsLoad";
            case REQUESTING:
                return isPoststitial ? "PoststitialAdsRequest" : "InterstitialAdsRequest";
            case FAILED:
                return isPoststitial ? "PoststitialAdsFail" : "InterstitialAdsFail";
            default:
                return isPoststitial ? "PoststitialUnknown" : "InterstitialUnknown";
        }
    }

    private static UsageLogger getUsageLogger() {
        return AnalyticsHost.getInstance().getUsageLogger();
    }

    public static void logInterstitialProviderEvent(AdStatus.Type type, boolean isPoststitial) {
        String eventName = getEventName(type, isPoststitial);
        getUsageLogger().logEvent(new Event2(eventName));
    }

    public static void logInterstitialProviderEvent(AdStatus.Type type, boolean isPoststitial, String provider) {
        String eventName = getEventName(type, isPoststitial);
        getUsageLogger().logEvent(new Event2(eventName, new EventParameter<>("provider", provider)));
    }

    @Override
    public void onStatusUpdate(String provider, AdStatus status) {
        AdStatus.Type type = status.getType();
        // A status with no type is dropped here, because switching on a null enum would throw.
        if (type == null) {
            return;
        }

        // Types other than the three cases below match nothing and log no event.
        switch (type) {
            case RECEIVED:
                // For example, a RECEIVED update on an interstitial listener logs
                // InterstitialAdsLoad twice, once carrying the provider parameter.
                logInterstitialProviderEvent(type, isPoststitial, provider);
                // falls through to also log the event without the provider
            case REQUESTING:
            case FAILED:
                logInterstitialProviderEvent(type, isPoststitial);
                break;
        }
    }
}
