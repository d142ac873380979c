/*
 * Turns subscription age into analytics events and records what has already been sent in the
 * SettingsStore so it is not repeated. trackSubscription measures the time since startDate, logs
 * TrialComplete after seven days and SubscriptionRenewN for each new whole period, and stores
 * flags keyed by name plus sku. The method schedules nothing itself, so callers must invoke it
 * repeatedly to get reports over time.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.analytics.RedistEvent;
import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.applicationmanagement.SettingsStore;

// periodicaly reports to analytics service about ongoing subscription
public class SubscriptionTracker {

  public final SettingsStore settings;
  public final UsageLogger analytics;

  public SubscriptionTracker(SettingsStore settings, UsageLogger analytics) {
    this.settings = settings;
    this.analytics = analytics;
  }

  public void trackSubscription(Product.Subscription product, long startDate, String period) {

    // Only the key's presence matters; its stored value is never read here.
    if (!this.settings.contains2("subscribed" + product.getSku())) {
      return;
    }

    long currentTimeMillis = System.currentTimeMillis();
    // Seven days is 604,800,000 ms and must be strictly exceeded; the stored flag limits
    // TrialComplete to one report per sku.
    if (!this.settings.getBoolean2("trial_complete" + product.getSku(), false) &&
            currentTimeMillis - startDate > 7L * 24L * 60L * 60L * 1000L) {
      // Note: paid subscription trial is assumed to end 1 week after purchase
      this.analytics.logEvent(new RedistEvent("TrialComplete", new EventParameter("product", product
              .getSku())));
      this.settings.setBoolean("trial_complete" + product.getSku(), true);
    }

    long periodMs;
    // Period strings are ISO-8601 durations; a month is approximated as 30 days (2,592,000,000 ms)
    // and a year as 365 days (31,536,000,000 ms).
    if ("P1M".equals(period)) {
      periodMs = 30L * 24L * 60L * 60L * 1000L;
    } else if ("P1Y".equals(period)) {
      periodMs = 365L * 24L * 60L * 60L * 1000L;
    } else {
      // Any other period string, including null, yields -1 and skips renewal reporting.
      periodMs = -1L;
    }

    if (periodMs > 0L) {
      // Integer division counts whole periods elapsed; 65 days into a P1M subscription gives
      // 5,616,000,000 / 2,592,000,000 = 2.
      long renewCount = (currentTimeMillis - startDate) / periodMs;
      // A count of zero during the first period is skipped. A repeat call in the same period
      // matches the stored count and logs nothing, and a missed period jumps straight to the
      // current count, for example from 1 to 3 with no SubscriptionRenew2.
      if (renewCount > 0L &&
              renewCount != this.settings.getLong2("renew_reported" + product.getSku(), 0L)) {
        this.analytics.logEvent(new RedistEvent("SubscriptionRenew" + renewCount,
                new EventParameter("product", product.getSku())));
        // Storing the count after logging keeps later calls in the same period from reporting it
        // again.
        this.settings.setLong("renew_reported" + product.getSku(), renewCount);
      }
    }
  }
}
