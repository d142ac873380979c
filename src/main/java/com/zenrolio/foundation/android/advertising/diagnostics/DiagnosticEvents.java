/*
 * Holds two shared analytics events, both named DiagnosticBackgroundDataUse with a status
 * parameter, which the background monitor sends when panic starts and when it warns.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import com.zenrolio.foundation.analytics.AdsEvent;
import com.zenrolio.foundation.analytics.EventParameter;

public class DiagnosticEvents {
    public static class BackgroundDataUseEvent extends AdsEvent {

        /**
         * Private, so these two constants are the only instances.
         */
        private BackgroundDataUseEvent(String status) {
            super("DiagnosticBackgroundDataUse", new EventParameter<>("status", status));
        }
    }

    public static final BackgroundDataUseEvent startPanicEvent = new BackgroundDataUseEvent("startPanic");
    public static final BackgroundDataUseEvent panicWarningEvent = new BackgroundDataUseEvent("panicWarning");
}
