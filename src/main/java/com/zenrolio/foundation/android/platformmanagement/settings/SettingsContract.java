/*
 * Declares KeyNames, which supplies the preference key names for the launch count and for a
 * thrown-exception entry.
 */
package com.zenrolio.foundation.android.platformmanagement.settings;

public interface SettingsContract {

    interface KeyNames {
        String getLaunchCountKey();

        String getExceptionKey();
    }
}
