/*
 * Reads usage counters from the preferences file named after the package plus "_preferences".
 * Preferences does not open that file until a getter is first called, so no file access happens at
 * construction. Key only carries the name of the exception flag setting.
 */
package com.zenrolio.foundation.android.platformmanagement.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * User experience settings kept in the application's default shared preferences: the launch
 * count and, under key, the flag that an exception was thrown.
 */
public class UserExperienceSettingsImpl implements UserExperienceSettings {

    public final Preferences preferences;
    public final Key key;

    /**
     * May be created before the application context is attached: the preferences are opened on
     * first read.
     */
    public UserExperienceSettingsImpl(Context context) {
        this.preferences = new Preferences(context);
        // Only the name is held here; this class reads and writes no value through key.
        this.key = new Key("exception_thrown");
    }

    @Override
    public int getLaunchCount() {
        // 0 until a launch count has been stored under this key.
        return preferences.getInt("FULL_LAUNCH_COUNT", 0);
    }

    /**
     * Name of a stored setting.
     */
    public static final class Key {
        private final String name;

        public Key(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Reads the default shared preferences of the context, opened on the first read.
     */
    public static final class Preferences {
        private final Context context;
        private SharedPreferences sharedPreferences;

        public Preferences(Context context) {
            this.context = context;
        }

        /**
         * Synchronized so that two threads reading at the same time open the file once and share
         * one instance.
         */
        private synchronized SharedPreferences get() {
            if (sharedPreferences == null) {
                sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
                        Context.MODE_PRIVATE);
            }
            return sharedPreferences;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return get().getBoolean(key, defaultValue);
        }

        public int getInt(String key, int defaultValue) {
            return get().getInt(key, defaultValue);
        }
    }
}
