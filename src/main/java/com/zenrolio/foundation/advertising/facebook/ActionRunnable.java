/*
 * Wraps one fixed action in each enum constant so it can be handed around as a plain Runnable. For
 * example, FacebookAdProvider.configure passes FACEBOOK_CONFIGURE to ProviderRegistry.deferAction,
 * and running it calls FacebookAdProvider.initialize. Most constants make a single static call.
 * STARTUP_REPORT measures the time since ColoredToast.startupStartTime and logs an AppStartup
 * event, guarded by the shared ColoredToast.startupReported flag. When the debug menu allows it,
 * it also shows that time in a toast and adds it as a debug menu item.
 */
package com.zenrolio.foundation.advertising.facebook;

import com.zenrolio.foundation.advertising.inmobi.InMobiAdMobMediation;
import com.zenrolio.foundation.analytics.DurationBuckets;
import com.zenrolio.foundation.analytics.Event2;
import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.utils.performance.ColoredToast;
import com.zenrolio.foundation.datetime.ElapsedTime;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.common.base.Java8Usage;

import java.util.Locale;

public enum ActionRunnable implements Runnable {
    FACEBOOK_CONFIGURE {

        @Override // com.zenrolio.foundation.advertising.facebook.ActionRunnable, java.lang.Runnable
        public void run() {
            FacebookAdProvider.initialize();
        }

    },
    INMOBI_CONFIGURE {

        @Override // com.zenrolio.foundation.advertising.facebook.ActionRunnable, java.lang.Runnable
        public void run() {
            InMobiAdMobMediation.updateConsent();
        }

    },
    STARTUP_REPORT {

        @Override // com.zenrolio.foundation.advertising.facebook.ActionRunnable, java.lang.Runnable
        public void run() {
            // Reports the app startup time only once
            if (!ColoredToast.startupReported) {
                // The flag is set before anything is logged, so later runs skip the whole block
                // even if logging below throws.
                ColoredToast.startupReported = true;
                // A start of 1000 and a now of 3400 give 2400, which the debug toast labels as
                // milliseconds.
                long startupTime = ElapsedTime.now() - ColoredToast.startupStartTime;
                UsageLogger logger = ((PlatformSpecific) PlatformSpecific.getInstance()).getAnalytics();
                EventParameter[] parameters = new EventParameter[2];
                Long boxedTime = startupTime;
                parameters[0] = new EventParameter<>("time", boxedTime);
                // The event carries both the raw time and the bucket label from DurationBuckets,
                // so reports can group startups by range.
                String timeRange = DurationBuckets.getRange(startupTime);
                parameters[1] = new EventParameter<>("timeRange", timeRange);
                logger.logEvent(new Event2("AppStartup", parameters));
                // The toast and menu entry appear only when the debug menu is enabled and its
                // startup-time-toast setting is true. The stored value is cast to Boolean and
                // unboxed for the check.
                if (DebugMenu.enabled
                        && (Boolean) DebugMenu.startupTimeToast.getValue(DebugMenu.INSTANCE,
                        DebugMenu.$$delegatedProperties[2])) {
                    // Formatted with the device's default locale, so the text matches what the
                    // user sees in the toast and menu.
                    String title = String.format(Locale.getDefault(), "Startup took %d ms", Long.valueOf(startupTime));
                    ColoredToast.show(ApplicationDelegateBase.getInstance(), null, title, 0, 0);
                    DebugMenu.Category category = DebugMenu.startupCategory;
                    DebugMenu.addItem$default(category, title, null, null, 12);
                }
            }
        }

    },
    BROADCAST_RECEIVE {

        @Override // com.zenrolio.foundation.advertising.facebook.ActionRunnable, java.lang.Runnable
        public void run() {
            AlarmManagerSchedulerBroadcastReceiver._lambda$onReceive$0();
        }

    },
    PERFORMANCE_CHECK {

        @Override // com.zenrolio.foundation.advertising.facebook.ActionRunnable, java.lang.Runnable
        public void run() {
            Java8Usage._lambda$performCheck$0();
        }

    };

    /**
     * Being abstract, this forces every constant to supply its own body.
     */
    public abstract void run();

    private ActionRunnable() {
    }
}
