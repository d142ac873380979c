/*
 * Builds analytics Event2 objects whose names join screen, element and action strings, and sends
 * them or plain log text through the usage logger of the AnalyticsHost singleton. The builder
 * methods only create events; nothing is logged until sendEvent, logError or logMessage runs.
 */
package zenvetec.mirror.utils;

import com.zenrolio.foundation.analytics.Event2;
import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.application.AnalyticsHost;

public abstract class AnalyticsHelper {

    public static Event2 event(String screen, String action, EventParameter<?>... parameters) {
        return new Event2(screen + action, parameters);
    }

    public static Event2 clickEvent(String screen, String element, EventParameter<?>... parameters) {
        // The name is screen + element + "Click", so clickEvent("Main", "Shutter") gives an event
        // named "MainShutterClick".
        return event(screen + element, "Click", parameters);
    }

    public static void sendEvent(Event2 event) {
        AnalyticsHost.getInstance().getUsageLogger().logEvent(event);
        event.toString();
    }

    public static Event2 exitEvent(String screen) {
        // The screen goes in the action slot, so exitEvent("Main") is named "ExitMain".
        return event("Exit", screen);
    }

    public static void logError(String label, String message) {
        // Each error is recorded twice: once as a "label message" log line, and once as an "Error"
        // event that uses the label as its parameter name.
        logMessage(String.format("%1$s %2$s", new Object[]{label, message}));
        EventParameter<String> data = new EventParameter<>(label, message);
        AnalyticsHost.getInstance().getUsageLogger().logEvent(new Event2("Error", data));
    }

    public static void logMessage(String text) {
        AnalyticsHost.getInstance().getUsageLogger().log(text);
    }

    public static Event2 purchaseEvent(String id) {
        return event("InAppPurchase", id);
    }

    public static Event2 purchaseLabelEvent(String id, String label) {
        return event("InAppPurchase", id, new EventParameter("Label", label));
    }
}
