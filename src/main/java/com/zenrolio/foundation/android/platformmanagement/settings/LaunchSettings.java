/*
 * Keeps launch-related values in a SettingsStore, with the launch-count key supplied by a KeyNames
 * strategy. The no-argument constructor uses PreferenceStore and DefaultKeyNames. Constructing an
 * instance records the first-launch time once, and getLaunchCount reads the stored count.
 */
package com.zenrolio.foundation.android.platformmanagement.settings;

import com.zenrolio.foundation.android.platformmanagement.PreferenceStore;
import com.zenrolio.foundation.applicationmanagement.SettingsStore;

public class LaunchSettings implements SettingsContract {

    public final SettingsStore preferences;
    public final KeyNames keys;
    
    public LaunchSettings() {
        this(new PreferenceStore(), new LaunchSettings.DefaultKeyNames());
    }
    
    public LaunchSettings(SettingsStore preferences, KeyNames keys) {
        this.preferences = preferences;
        this.keys = keys;
    
        // Record the first launch time, only once
        final String firstLaunchTimeKey = "application.firstLaunchTime";
        // A stored 0 means the time was never recorded, so only the first construction writes the
        // clock. This key is fixed here and is not taken from keys.
        long firstLaunchTime = preferences.getLong2(firstLaunchTimeKey, 0L);
        if (firstLaunchTime == 0L) {
            preferences.setLong(firstLaunchTimeKey, System.currentTimeMillis());
        }
    }

    public int getLaunchCount() {
        // Reads with 0 as the fallback value; nothing in this class increments the count.
        return preferences.getInt2(keys.getLaunchCountKey(), 0);
    }
    
    public static class DefaultKeyNames implements KeyNames {

        @Override
        public String getLaunchCountKey() {
            return "application.launchCount";
        }

        @Override
        public String getExceptionKey() {
            return "application.exception_thrown";
        }
        
    }
    
}
