/*
 * Construction stores the two given collaborators and takes the preferences store from
 * BaseApplication.getComponent(), so the application component must exist before a
 * SubscriptionLogger is built.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import unnamed.BaseApplication;
import unnamed.CrashReporter;
import unnamed.LogSink;
import unnamed.PreferencesStore;

/**
 * Keeps track of the user's subscriptions: per sku, in the app's preferences, whether it is
 * subscribed, its price and trial period, whether the trial is complete and which renewal was last
 * reported ("subscribed", "price_micros", "currency_code", "trial_period", "trial_complete",
 * "renew_reported", each followed by the sku), and it reports trial completion, renewals and
 * cancellations to analytics. logger takes its diagnostic lines.
 */
public final class SubscriptionLogger {
    /**
     * All three references are final and public, fixed at construction.
     */
    public final CrashReporter logger;
    public final LogSink analytics;
    public final PreferencesStore preferences;

    public SubscriptionLogger(CrashReporter logger, LogSink analytics) {
        this.logger = logger;
        this.analytics = analytics;
        // Fetched here rather than passed in, so callers supply only the logger and analytics.
        this.preferences = BaseApplication.getComponent();
    }
}
