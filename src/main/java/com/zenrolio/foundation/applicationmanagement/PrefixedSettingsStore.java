/*
 * Lets one backing SettingsStore hold keys from separate namespaces. Each call rewrites its key
 * with withPrefix and forwards it to the wrapped store, passing default values and stored values
 * through unchanged. Reads and writes made through the same wrapper meet, while a wrapper with a
 * different prefix sees a different set of keys.
 */
package com.zenrolio.foundation.applicationmanagement;

import java.util.Set;

/**
 * Wraps another store and, for every getter and setter, contains2 and remove2, passes the key
 * through withPrefix before delegating.
 */
public class PrefixedSettingsStore implements SettingsStore {
  /**
   * Receives every forwarded call and may itself be another PrefixedSettingsStore, in which case
   * prefixes stack with the inner prefix first: an outer "a." over an inner "b." stores key "k" as
   * "b.a.k".
   */
  public final SettingsStore store;
  /**
   * Prepended exactly as given with no separator added, so prefix "user" and key "name" give
   * "username".
   */
  public final String prefix;

  public PrefixedSettingsStore(SettingsStore store, String prefix) {
    this.store = store;
    this.prefix = prefix;
  }

  @Override
  public Set<String> getStringSet2(String key, Set<String> defaultValue) {
    return store.getStringSet2(this.withPrefix(key), defaultValue);
  }

  @Override
  public void setInt(String key, int value) {
    store.setInt(this.withPrefix(key), value);
  }

  @Override
  public boolean getBoolean2(String key, boolean defaultValue) {
    return store.getBoolean2(this.withPrefix(key), defaultValue);
  }

  @Override
  public int getInt2(String key, int defaultValue) {
    return store.getInt2(this.withPrefix(key), defaultValue);
  }

  @Override
  public void setStringSet(String key, Set<String> value) {
    store.setStringSet(this.withPrefix(key), value);
  }

  @Override
  public void setBoolean(String key, boolean value) {
    store.setBoolean(this.withPrefix(key), value);
  }

  @Override
  public boolean contains2(String key) {
    return store.contains2(this.withPrefix(key));
  }

  @Override
  public void setDouble(String key, Double value) {
    store.setDouble(this.withPrefix(key), value);
  }

  @Override
  public void remove2(String key) {
    store.remove2(this.withPrefix(key));
  }

  @Override
  public void setString(String key, String value) {
    store.setString(this.withPrefix(key), value);
  }

  /**
   * Unlike the other getters this passes no default, so what a missing key yields is decided by
   * the wrapped store.
   */
  @Override
  public String getString2(String key) {
    return store.getString2(this.withPrefix(key));
  }

  @Override
  public long getLong2(String key, long defaultValue) {
    return store.getLong2(this.withPrefix(key), defaultValue);
  }

  @Override
  public void setFloat(String key, Float value) {
    store.setFloat(this.withPrefix(key), value);
  }

  @Override
  public void setLong(String key, long value) {
    store.setLong(this.withPrefix(key), value);
  }

  @Override
  public String getStringOrDefault(String key, String defaultValue) {
    return store.getStringOrDefault(this.withPrefix(key), defaultValue);
  }

  // Joins the prefix and the key into the stored key
  public final String withPrefix(String key) {
    // Example: prefix "ui." and key "theme" produce "ui.theme"; a null prefix or key is appended
    // by StringBuilder as the four letters "null".
    return new StringBuilder().append(this.prefix).append(key).toString();
  }
}
