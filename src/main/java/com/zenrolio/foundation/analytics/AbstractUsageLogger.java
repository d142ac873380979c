/*
 * Base usage logger that runs each event through a list of filters before handing it to
 * handleEvent, which subclasses override. logEvent asks shouldLog and forwards only events that
 * every filter accepts. The other UsageLogger methods hand off to LogHelper, whose methods have
 * empty bodies, so they do nothing until a subclass overrides them.
 */
package com.zenrolio.foundation.analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractUsageLogger implements UsageLogger {
  public static final int DEFAULT_VALUE;
  /**
   * Public and mutable: subclasses can append filters after construction, and each added filter
   * applies to every later logEvent call.
   */
  public final List<EventFilter> filters = new ArrayList<>();

  static {
    DEFAULT_VALUE = 0;
  }

  public AbstractUsageLogger() {
  }

  public AbstractUsageLogger(EventFilter... eventFilters) {
    filters.addAll(Arrays.asList(eventFilters));
  }

  @Override
  public void log(String message) {
    LogHelper.log(this, message);
  }

  @Override
  public void logEvent(Event2 event) {
    if (shouldLog(event)) {
      handleEvent(event);
    }
  }

  @Override
  public void setCollectionEnabled(boolean enabled) {
    LogHelper.setCollectionEnabled(this, enabled);
  }

  @Override
  public void logError(String errorId, Throwable throwable) {
    LogHelper.logError(this, errorId, throwable);
  }

  @Override
  public void endSession(Object context) {
    LogHelper.endSession(this, context);
  }

  @Override
  public void logException(Throwable throwable) {
    LogHelper.logException(this, throwable);
  }

  @Override
  public void logSessionState(String key, Object value) {
    LogHelper.logSessionState(this, key, value);
  }

  @Override
  public void startSession(Object context) {
    LogHelper.startSession(this, context);
  }

  /**
   * Does nothing by default; logEvent calls it only after shouldLog returns true.
   */
  public void handleEvent(Event2 event) {
  }

  /**
   * Returns false at the first filter that rejects the event, so later filters are not asked; an
   * empty list accepts every event.
   */
  public boolean shouldLog(Event2 event) {
    Iterator<EventFilter> it = filters.iterator();
    while (it.hasNext()) {
      if (!it.next().accepts(event)) {
        return false;
      }
    }
    return true;
  }
}
