/*
 * Callback that decides whether an Intent may start even outside the interaction window.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;

public interface StartActivityFilter {

    boolean shouldAllow(Intent intent);

}
