/*
 * Implements the settings store on the application's default SharedPreferences, which are fetched
 * once and held in a static field shared by all instances. Each getter reads straight through with
 * the caller's default. Each setter opens an editor and writes one key. Every write uses apply,
 * which updates memory at once and writes to disk in the background, except setFloat, which uses
 * the blocking commit.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BaseApplication;
import com.zenrolio.foundation.applicationmanagement.SettingsStore;

import java.util.Set;

public class PreferenceStore implements SettingsStore {
  /**
   * The static initializer calls getPreferences, so the preferences are fetched when this class is
   * first initialized, using whatever BaseApplication.getInstance() returns at that moment.
   */
  public static volatile SharedPreferences preferences = getPreferences();

  public static SharedPreferences getPreferences() {
    if (preferences == null) {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // null check stops two racing threads from both fetching.
      synchronized (PreferenceStore.class) {
        if (preferences == null) {
          preferences =
              PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        }
      }
    }

    return preferences;
  }

  @NonNull
  @Override
  public Set<String> getStringSet2(@NonNull String key, @NonNull Set<String> def) {
    // Under the SharedPreferences rules, callers must not modify the returned set.
    return getPreferences().getStringSet(key, def);
  }

  @Override
  public void setInt(@NonNull String key, int value) {
    getPreferences().edit().putInt(key, value).apply();
  }

  @Override
  public boolean getBoolean2(@NonNull String key, boolean defaultValue) {
    return getPreferences().getBoolean(key, defaultValue);
  }

  @Override
  public int getInt2(@NonNull String key, int defaultValue) {
    return getPreferences().getInt(key, defaultValue);
  }

  @Override
  public void setStringSet(@NonNull String key, @NonNull Set<String> value) {
    getPreferences().edit().putStringSet(key, value).apply();
  }

  @Override
  public void setBoolean(@NonNull String key, boolean value) {
    getPreferences().edit().putBoolean(key, value).apply();
  }

  @Override
  public boolean contains2(@NonNull String key) {
    return getPreferences().contains(key);
  }

  @Override
  public void setDouble(@NonNull String key, Double value) {
    if (value == null) {
      getPreferences().edit().remove(key).apply();
    }
    else {
      // Stores the raw IEEE 754 bits as a long, so read the value back with getLong2 and
      // Double.longBitsToDouble; for example, 1.0 is stored as 4607182418800017408.
      setLong(key, Double.doubleToRawLongBits(value));
    }
  }

  @Override
  public void remove2(@NonNull String key) {
    getPreferences().edit().remove(key).apply();
  }

  @Override
  public void setString(@NonNull String key, String value) {
    getPreferences().edit().putString(key, value).apply();
  }

  @Nullable
  @Override
  public String getString2(@NonNull String key) {
    return getStringOrDefault(key, null);
  }

  @Override
  public long getLong2(@NonNull String key, long defaultValue) {
    return getPreferences().getLong(key, defaultValue);
  }

  @SuppressLint("CommitPrefEdits")
  @Override
  public void setFloat(@NonNull String key, Float value) {
    getPreferences().edit().putFloat(key, value).commit();
  }

  @Override
  public void setLong(@NonNull String key, long value) {
    getPreferences().edit().putLong(key, value).apply();
  }

  @Nullable
  @Override
  public String getStringOrDefault(@NonNull String key, @Nullable String defaultValue) {
    return getPreferences().getString(key, defaultValue);
  }
}
