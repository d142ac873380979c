/*
 * Read-only view of the usage counters kept about the user.
 */
package com.zenrolio.foundation.android.platformmanagement.settings;

/**
 * Settings that describe how the user has used the app so far.
 */
public interface UserExperienceSettings {

    int getLaunchCount();
}
