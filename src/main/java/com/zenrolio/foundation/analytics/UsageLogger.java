package com.zenrolio.foundation.analytics;

/**
 * Routes events and log data to analytics services or to local logs for debugging purposes.
 **/
public interface UsageLogger {
  /**
   * Writes a line to the usage log. Used for debugging purposes.
   */
  void log(String message);

  /**
   * AbstractUsageLogger passes events through its filters first; NullUsageLogger drops every
   * event.
   */
  void logEvent(Event2 event);

  void setCollectionEnabled(boolean enabled);

  void logError(String message, Throwable exception);

  /**
   * Closes a client session.
   */
  void endSession(Object context);

  void logException(Throwable throwable);

  void logSessionState(String key, Object value);

  /**
   * Opens a client session.
   */
  void startSession(Object context);

  /**
   * Writes what the caller is doing to the usage log, e.g. "InterstitialAdsDispatcher.pause".
   */
  default void logActivity(String activity) {
    log(activity);
  }

  /**
   * Marks the start of a timed event; endTimedEvent then logs it with the elapsed time.
   */
  default void startTimedEvent(AnalyticsEvent event) {
    event.markStart(System.currentTimeMillis());
  }

  default void endTimedEvent(AnalyticsEvent event) {
    logEvent(event.withElapsedTime(System.currentTimeMillis()));
  }
}
