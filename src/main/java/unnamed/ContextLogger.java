/*
 * The analytics branch of the CrashReporter fan-out. Events and user properties go to the
 * FirebaseAnalytics instance fetched once at construction, and log lines and exceptions are
 * dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends events and user properties to Firebase Analytics. Log lines and exceptions are not
 * analytics data and are left to the other loggers.
 */
public final class ContextLogger implements CrashReporter {
    public final FirebaseAnalytics analytics;

    public ContextLogger(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void log(String message) {
    }

    @Override
    public void recordException(Throwable throwable) {
    }

    @Override
    public void logEvent(String name) {
        // Analytics event names take no spaces, so "app open" is sent as "app_open".
        this.analytics.logEvent(name.replace(' ', '_'), new Bundle());
    }

    @Override
    public void setProperty(String key, String value) {
        // Key and value pass through unchanged, unlike event names.
        this.analytics.setUserProperty(key, value);
    }
}
