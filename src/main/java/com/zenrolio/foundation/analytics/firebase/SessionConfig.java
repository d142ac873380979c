/*
 * Settings for FirebaseUsageLogger: the session timeout in seconds and the filter it adds to its
 * filters.
 */
package com.zenrolio.foundation.analytics.firebase;

import com.zenrolio.foundation.analytics.AbstractUsageLogger;
import com.zenrolio.foundation.analytics.ConstantEventFilter;
import com.zenrolio.foundation.analytics.EventFilter;

public class SessionConfig {
  // Session timeout in seconds
  public final long sessionTimeout;
  // Events rejected by this filter are not logged
  public final EventFilter filter;

  public SessionConfig() {
    // The default timeout is 300 seconds, which FirebaseUsageLogger sends as 300000 ms; the
    // default filter accepts every event.
    this.sessionTimeout = 300;
    int defaultValue = AbstractUsageLogger.DEFAULT_VALUE;
    this.filter = ConstantEventFilter.ACCEPT_ALL;
  }

  public SessionConfig(long sessionTimeout, EventFilter eventFilter) {
    this.sessionTimeout = sessionTimeout;
    this.filter = eventFilter;
  }
}
