/*
 * Event2 subtype with a filter that excludes it.
 */
package com.zenrolio.foundation.analytics;

public class RedistEvent extends Event2 {
  public static final EventFilter FILTER_NO_REDIST_EVENTS = new EventFilter() {
    @Override
    public boolean accepts(Event2 event) {
      // Also rejects AdsEvent, since AdsEvent extends RedistEvent.
      return event instanceof RedistEvent == false;
    }
  };

  public RedistEvent(String name, EventParameter<?>... parameters) {
    super(name, parameters);
  }
}
