package com.zenrolio.foundation.android;

import android.content.Intent;

/**
 * Interface for inspecting the receiving intent
 * component and choosing whether the intent can launch.
 */
public interface IntentFilter2 {

    /**
     * Checks whether an intended intent if allowed to launch.
     * @param intent The Intent to check
     * @return returns whether the Intent is allowed to launch
     */
    boolean shouldAllow(Intent intent);
}
