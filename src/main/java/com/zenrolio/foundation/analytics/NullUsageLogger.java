/*
 * Usage logger whose logEvent is empty, so its filters and handleEvent are never reached.
 */
package com.zenrolio.foundation.analytics;

/**
 * Logger that drops all events.
 */
public class NullUsageLogger extends AbstractUsageLogger {
  @Override
  public void logEvent(Event2 event) {
  }

  @Override
  public void handleEvent(Event2 event) {
  }

  @Override
  public boolean shouldLog(Event2 event) {
    return false;
  }

}
