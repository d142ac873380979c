/*
 * Decides whether an activity start may proceed, for the BaseApplication start overrides. An
 * intent passes if detection is disabled, if it carries the allow_start_activity extra, if any
 * registered filter accepts it, or if it arrives within the window after the last resetAllowWindow
 * or extendAllowWindow. Blocked starts are logged and, in debug mode, shown as a toast. The window
 * state is static and shared by all callers.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import com.zenrolio.foundation.app.AnalyticsHost;
import com.zenrolio.foundation.common.logging.Logger2;
import com.zenrolio.foundation.common.diagnostics.LoggerFactory;

import java.util.ArrayList;

public class UnwantedStartActivityDetector {

    private static UnwantedStartActivityDetector instance = null;
    private static final Logger2 log = LoggerFactory.getLogger("UnwantedStartActivityDetector");
    private static final long DEFAULT_ALLOWED_WINDOW_MS = 10000;
    private static final long EXTENDED_ALLOWED_WINDOW_MS = 40000;

    private final ArrayList<StartActivityFilter> filters;

    /**
     * Both start at zero, so the time check fails until resetAllowWindow or extendAllowWindow is
     * called. Until then only the bypasses or the filters can allow a start.
     */
    private static long lastInteractionTime;
    private static long allowedWindowMs;

    private boolean detectionDisabled;

    public static UnwantedStartActivityDetector getInstance() {
        if (instance == null) {
            instance = new UnwantedStartActivityDetector();
        }
        return instance;
    }

    private UnwantedStartActivityDetector() {
        filters = new ArrayList<StartActivityFilter>();
    }

    /**
     * Restarts the window at the current time, with 40 s instead of the default 10 s.
     */
    public void extendAllowWindow() {
        lastInteractionTime = SystemClock.elapsedRealtime();
        allowedWindowMs = EXTENDED_ALLOWED_WINDOW_MS;
    }

    public void resetAllowWindow() {
        lastInteractionTime = SystemClock.elapsedRealtime();
        allowedWindowMs = DEFAULT_ALLOWED_WINDOW_MS;
    }

    public boolean isStartAllowed(Intent intent) {
        return checkIntent(intent);
    }

    /**
     * Every intent must pass. Checking stops at the first blocked one, and an empty array is
     * allowed.
     */
    public boolean areStartsAllowed(Intent[] intents) {
        for (Intent intent : intents) {
            if (!checkIntent(intent)) {
                return false;
            }
        }

        return true;
    }

    public void addFilter(StartActivityFilter filter) {
        filters.add(filter);
    }

    /**
     * A marked intent bypasses both the filters and the time window in checkIntent.
     */
    public void allowStart(Intent intent) {
        intent.putExtra("allow_start_activity", true);
    }

    private boolean checkIntent(Intent intent) { // return true if allowed
        if (intent == null) {
            log.warn("Received NULL intent!");
            return false;
        }

        if (detectionDisabled || intent.getBooleanExtra("allow_start_activity", false)) {
            return true;
        }

        boolean isAllowedByWhitelist = false;
        for (StartActivityFilter filter : filters) {
            // A filter that throws counts as rejecting, because the flag is still false from the
            // earlier filters.
            try {
                isAllowedByWhitelist = filter.shouldAllow(intent);
            } catch (Exception e) {
                log.error("Failed checking whitelist filter for intent: " + intent.toString(), e);
            }
            if (isAllowedByWhitelist) {
                break;
            }
        }
        // The comparison is strict: after resetAllowWindow at elapsed time 5000 ms, a start at
        // 14999 ms is allowed and one at 15000 ms is not.
        boolean isAllowedByTime = lastInteractionTime + allowedWindowMs > SystemClock.elapsedRealtime();

        boolean isAllowed = isAllowedByWhitelist || isAllowedByTime;

        if (!isAllowed) {
            String interactionIs;
            // Zero means neither window method has been called yet.
            if (lastInteractionTime == 0) {
                interactionIs = "no user interaction";
            } else {
                interactionIs = SystemClock.elapsedRealtime() - lastInteractionTime + "ms since last user interaction";
            }
            log.error("Starting intent blocked (%s).\nIntent: %s",
                    interactionIs, intent.toString());

            if (AnalyticsHost.getInstance().isDebugMode()) {
                final String msg = "Starting intent blocked.\nIntent: " + intent.toString();
                Toast.makeText(BaseApplication.getInstance(),
                        msg, Toast.LENGTH_LONG).show();
            }
        }

        return isAllowed;
    }


    // Disable start-intent detection
    public void disableDetection() {
        detectionDisabled = true;
    }

    public void enableDetection() {
        detectionDisabled = false;
    }
}
