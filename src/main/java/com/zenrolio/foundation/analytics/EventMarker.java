package com.zenrolio.foundation.analytics;

// Marker interface for event classes.
public interface EventMarker {
}
