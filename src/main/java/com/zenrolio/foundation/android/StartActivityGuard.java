/*
 * Decides whether an activity start may go ahead; the start overrides in ApplicationDelegateBase
 * and BaseActivity call isAllowed and drop refused starts. The checks run in a fixed order. A null
 * intent is refused. Then come a one-time pass, the userInteracted flag or the
 * allow_start_activity extra, a time window after recordUserInteraction, and finally the two
 * package filters. A refused start is logged, reported with a stack trace, and shown as a toast on
 * debug builds.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.zenrolio.foundation.advertising.admob.AdmobIntentFilter;
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatform;
import com.zenrolio.foundation.common.logging.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.ThrowableUtils;
import com.zenrolio.foundation.platformmanagement.Platform;

import java.util.ArrayList;

import unnamed.LogSink;
import unnamed.Logger2;

public class StartActivityGuard {

    /**
     * When true, every non-null intent is allowed.
     */
    public boolean userInteracted;
    public static final Logger2 logger = LoggerFactory.getLogger("UnwantedStartActivityDetector");
    public static StartActivityGuard instance = null;
    /**
     * Zero means no interaction has been recorded; allowWindowMs stays zero until the first
     * record.
     */
    public static long lastUserInteraction;
    public final ArrayList<IntentFilter2> filters = new ArrayList<>();

    public StartActivityGuard() {
        filters.add(AdmobIntentFilter.OWN_PACKAGE_FILTER);
        filters.add(AdmobIntentFilter.APP_PACKAGE_FILTER);
    }

    public static StartActivityGuard getInstance() {
        if (instance == null) {
            instance = new StartActivityGuard();
        }
        return instance;
    }

    public static long allowWindowMs;
    
    public void recordUserInteraction() {
        lastUserInteraction = SystemClock.elapsedRealtime();
        // An interaction at 50,000 ms of elapsed realtime allows starts while the clock reads
        // below 60,000 ms.
        allowWindowMs = 10_000; // 10 sec.
    }

    public void allowStartActivity(Intent intent) {
        // Unlike allowStartActivityOnce, the extra stays on the intent, so every later check of it
        // passes.
        intent.putExtra("allow_start_activity", true);
    }

    /**
     * Intents let through once each: the first isAllowed check of that same Intent object lets it
     * start and forgets it, so a second start of the same intent goes through the usual checks.
     */
    public final ArrayList<Intent> allowedOnce = new ArrayList<>();

    public void allowStartActivityOnce(Intent intent) {
        allowedOnce.add(intent);
    }

    public final boolean isAllowed(Intent intent) {
        if (intent == null) {
            logger.warn("Received NULL intent!");
            return false;
        }

        if (allowedOnce.remove(intent)) {
            return true;
        }

        if (userInteracted || intent.getBooleanExtra("allow_start_activity", false)) {
            return true;
        }

        // The comparison is strict, so a start exactly at the window's end is not allowed by this
        // check.
        boolean allowInterstitial = (lastUserInteraction + allowWindowMs) > SystemClock.elapsedRealtime();
        
        if (allowInterstitial) {
            return true;
        }
        
        boolean isAllowed = false;
        // A filter that throws counts as refusing and the loop moves on; the first filter that
        // allows ends the loop.
        for (IntentFilter2 filter : filters) {
            try {
                isAllowed = filter.shouldAllow(intent);
            }
            catch (Exception e) {
                logger.error("Failed checking whitelist filter for intent: %s (%s)", intent, e);
            }
            
            if (isAllowed) {
                break;
            }
        }
        
        if (!isAllowed) {
            String message = "";
            // The message states either that there was no interaction or how many milliseconds
            // have passed since the last one.
            if (lastUserInteraction == 0) {
                message = "no user interaction";
            }
            else {
                StringBuilder builder = new StringBuilder(message);
                builder.append((SystemClock.elapsedRealtime() - lastUserInteraction));
                builder.append("ms since last user interaction");
                
                message = builder.toString();
            }
            
            String intentText = intent.toString();
            logger.error("Starting intent blocked (%s).\nIntent: %s", message, intentText);
            String formatted = String.format("Starting intent blocked (%s).\nIntent: %s", message, intentText);
            // Reported as a non-fatal error whose stack trace starts at the caller of isAllowed.
            LogSink.INSTANCE.log("UnwantedStartActivityDetector " + formatted,
                    ThrowableUtils.createThrowable(formatted, 2));
            // Debug builds also show the blocked start on screen.
            if (((AndroidPlatform) Platform.getInstance()).isDebug()) {
                // The toast is posted to the main looper, so it can be shown even when isAllowed
                // runs on another thread.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(unnamed.BaseApplication.getInstance(),
                        "Starting intent blocked.\nIntent: " + intent, Toast.LENGTH_LONG).show());
            }
        }
        
        return isAllowed;
    }
    
    /**
     * An empty array is allowed. Checking stops at the first refused intent, so later intents are
     * not checked and any one-time passes for them stay unused.
     */
    public boolean allAllowed(Intent[] intent) {
        for(Intent current : intent) {
            if (!isAllowed(current)) {
                return false;
            }
        }
        return true;
    }
}
