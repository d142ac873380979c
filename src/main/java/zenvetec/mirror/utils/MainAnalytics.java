/*
 * Adds app-specific analytics helpers on top of AnalyticsHelper through a shared instance: a
 * boolean setting parameter, direct event logging and the app-open event.
 */
package zenvetec.mirror.utils;

import java.util.Arrays;
import java.util.Objects;

import com.zenrolio.foundation.analytics.Event2;
import com.zenrolio.foundation.analytics.EventParameter;

import zenvetec.mirror.MirrorApplication;

public final class MainAnalytics extends AnalyticsHelper {
    public static final MainAnalytics instance = new MainAnalytics();

    public final EventParameter<String> settingEvent(boolean enabled) {
        String value = enabled ? "on" : "off";
        return new EventParameter<String>("Enabled", value);
    }

    public final void logEvent(String action, EventParameter<?>... parameters) {
        // The action alone becomes the event name, with no screen prefix, and the varargs array is
        // copied before it is handed to Event2.
        sendEvent(new Event2(action, Arrays.copyOf(parameters, parameters.length)));
    }

    public static final Event2 appOpenEvent(String str) {
        AppSettings settings = MirrorApplication.appUtils;
        Objects.requireNonNull(settings);
        boolean quickLaunchEnabled = settings.isFlashlightNotificationEnabled();
        // The event is named "AppOpen" and ChargeEnabled is always false; if appUtils is null,
        // requireNonNull throws before any event is built.
        return event("App", "Open",
                new EventParameter<>("QuickLaunchEnabled", quickLaunchEnabled),
                new EventParameter<>("ChargeEnabled", Boolean.FALSE),
                new EventParameter<>("StartFrom", str));
    }
}
