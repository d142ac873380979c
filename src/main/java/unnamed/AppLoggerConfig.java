/*
 * Every call goes to the one FirebaseCrashlytics instance fixed at construction, with no buffering
 * or filtering here. Both constructors end in that one, and the masked form only chooses which
 * instance to use.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sends log lines, exceptions and properties to Crashlytics, so that they travel with the next
 * crash report. Events become log lines there.
 */
public final class AppLoggerConfig implements CrashReporter {
    public final Context context;
    public final FirebaseCrashlytics crashlytics;

    public AppLoggerConfig(Context context, FirebaseCrashlytics crashlytics) {
        this.context = context;
        this.crashlytics = crashlytics;
    }

    /**
     * Bit 2 of mask marks crashlytics as omitted; it then defaults to the shared instance.
     */
    public AppLoggerConfig(Context context, FirebaseCrashlytics crashlytics, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 2 uses FirebaseCrashlytics.getInstance() whatever crashlytics holds, while
        // mask 0 keeps the instance passed in.
        this(context, (mask & 2) != 0 ? FirebaseCrashlytics.getInstance() : crashlytics);
    }

    @Override
    public void log(String message) {
        this.crashlytics.log(message);
    }

    @Override
    public void recordException(Throwable throwable) {
        this.crashlytics.recordException(throwable);
    }

    @Override
    public void logEvent(String name) {
        // logEvent("LightClick") logs "Event: LightClick", so events can be told apart from plain
        // log lines.
        this.crashlytics.log("Event: " + name);
    }

    @Override
    public void setProperty(String key, String value) {
        // A null value is stored as the text "(null)".
        this.crashlytics.setCustomKey(key, value == null ? "(null)" : value);
    }
}
