/*
 * Predicate that decides whether a usage logger passes an event on.
 */
package com.zenrolio.foundation.analytics;

public interface EventFilter {
  boolean accepts(Event2 event);
}
