/*
 * Named event value. toString renders it as {name: value}, for example {count: 3}, and ofInt boxes
 * an int into an Integer parameter.
 */
package com.zenrolio.foundation.analytics;

public class EventParameter<T> {
  public final String name;
  public final T value;

  public EventParameter(String name, T value) {
    this.name = name;
    this.value = value;
  }

  public static EventParameter<Integer> ofInt(String name, int value) {
    return new EventParameter<Integer>(name, value);
  }

  @Override
  public String toString() {
    return "{" + name + ": " + value + "}";
  }
}
