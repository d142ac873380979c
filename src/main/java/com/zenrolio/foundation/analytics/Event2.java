/*
 * Named analytics event with typed parameters; the string constants are shared parameter key
 * names.
 */
package com.zenrolio.foundation.analytics;

import java.util.Arrays;

public class Event2 {
  public static final String ACTION = "action";
  public static final String APP = "app";

  public static final String CONTEXT = "context";
  public static final String ENABLED = "enabled";
  public static final String ERROR = "error";
  public static final String PLACEMENT = "placement";
  public static final String PRODUCT = "product";
  public static final String PROVIDER = "provider";
  public static final String RESULT = "result";
  public static final String STATUS = "status";
  public static final String TIME = "time";
  public static final String TIME_RANGE = "timeRange";
  public static final String TYPE = "type";
  private final String name;
  private final EventParameter<?>[] parameters;

  public Event2(String name, EventParameter<?>... parameters) {
    this.name = name;
    // The varargs array is kept as given, and getParameters returns it uncopied, so later changes
    // to it show in toString and hashCode.
    this.parameters = parameters;
  }

  public String getName() {
    return name;
  }

  public EventParameter<?>[] getParameters() {
    return parameters;
  }

  @Override
  public int hashCode() {
    // Derived from toString, so events with the same name and parameters that print alike share a
    // hash. equals is not overridden, so they are equal only when they are the same object.
    return toString().hashCode();
  }

  @Override
  public String toString() {
    // Example: name "click" with ofInt("count", 3) gives "Event: click [{count: 3}]"; with no
    // parameters the result is just "Event: click".
    return "Event: " + name
        + (parameters.length > 0 ? " " + Arrays.asList(parameters) : "");
  }
}
