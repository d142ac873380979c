/*
 * Keeps the provider and label, so the timed copy can be rebuilt with the same parameters plus the
 * elapsed time.
 */
package com.zenrolio.foundation.analytics;

/**
 * An event with a provider and a label, e.g. ("InterstitialProviderTimed", "AdMob",
 * "StartToDisplay"). As a timed event, UsageLogger.startTimedEvent marks its start and
 * endTimedEvent logs it with the elapsed milliseconds.
 */
public class AnalyticsEvent extends Event2 {

    private final String provider;

    private final String label;

    /**
     * Stays zero until markStart runs, so ending an event that was never started reports the raw
     * clock value as its time.
     */
    private long startMillis;

    public AnalyticsEvent(String name, String provider, String label) {
        super(name, new EventParameter<>(PROVIDER, provider), new EventParameter<>("label", label));
        this.provider = provider;
        this.label = label;
    }

    void markStart(long nowMillis) {
        startMillis = nowMillis;
    }

    /**
     * This event with the time since markStart added, e.g. started at 1000 and ended at 3500 gives
     * time 2500.
     */
    Event2 withElapsedTime(long nowMillis) {
        // Returns a plain Event2, not an AnalyticsEvent, so the result cannot be marked or timed
        // again.
        return new Event2(getName(), new EventParameter<>(PROVIDER, provider), new EventParameter<>("label", label),
                new EventParameter<>(TIME, nowMillis - startMillis));
    }
}
