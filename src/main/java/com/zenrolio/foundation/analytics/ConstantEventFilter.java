/*
 * Event filter whose answer ignores the event and depends only on mode.
 */
package com.zenrolio.foundation.analytics;

public final class ConstantEventFilter implements EventFilter {
  public static final ConstantEventFilter ACCEPT_ALL = new ConstantEventFilter(1);
  public final int mode;

  public ConstantEventFilter(int mode) {
    this.mode = mode;
  }

  @Override
  public final boolean accepts(Event2 event2) {
    // Mode 0 rejects every event; any other value, such as the 1 used by ACCEPT_ALL, accepts every
    // event.
    switch (mode) {
      case 0:
        int defaultValue = AbstractUsageLogger.DEFAULT_VALUE;
        return false;
      default:
        int defaultValue2 = AbstractUsageLogger.DEFAULT_VALUE;
        return true;
    }
  }
}
