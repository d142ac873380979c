/*
 * RedistEvent subtype for ad events, with a filter that excludes it.
 */
package com.zenrolio.foundation.analytics;

public class AdsEvent extends RedistEvent {
  public static final EventFilter FILTER_NO_ADS_EVENTS = new EventFilter() {
    @Override
    public boolean accepts(Event2 event) {
      // Rejects AdsEvent and its subclasses only; other RedistEvent instances still pass.
      return event instanceof AdsEvent == false;
    }
  };

  public AdsEvent(String name, EventParameter<?>... parameters) {
    super(name, parameters);
  }
}
