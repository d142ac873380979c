/*
 * Typed key-value contract for settings, with getters that take a fallback value and setters for
 * each type.
 */
package com.zenrolio.foundation.applicationmanagement;

import java.util.Set;

public interface SettingsStore {
  public Set<String> getStringSet2(String key, Set<String> defaultValue);

  public void setInt(String key, int value);

  public boolean getBoolean2(String key, boolean defaultValue);

  public int getInt2(String key, int defaultValue);

  public void setStringSet(String key, Set<String> value);

  public void setBoolean(String key, boolean value);

  public boolean contains2(String key);

  /**
   * setDouble and setFloat take boxed values, so callers can pass null, unlike setInt, setLong and
   * setBoolean, which take primitives.
   */
  public void setDouble(String key, Double value);

  public void remove2(String key);

  public void setString(String key, String value);

  public String getString2(String key);

  public long getLong2(String key, long defaultValue);

  public void setFloat(String key, Float value);

  public void setLong(String key, long value);

  /**
   * Takes a fallback value, which getString2 does not.
   */
  public String getStringOrDefault(String key, String defaultValue);
}
