/*
 * Context wrapper whose static language holds the chosen language string, or null when none is
 * chosen; the class itself never reads it.
 */
package com.zenrolio.foundation.android.localization;

import android.content.Context;
import android.content.ContextWrapper;

public class LocalizedContext extends ContextWrapper {

    public static String language;

    public LocalizedContext(Context base) {
        super(base);
    }

}
