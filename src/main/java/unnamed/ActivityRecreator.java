/*
 * Resolves once, in the static initializer, the Activity fields and ActivityThread methods that a
 * recreation below API 28 uses, and keeps them with a main-thread Handler in public static finals.
 * Each lookup is guarded on its own, so one missing member leaves only that reference null.
 * queueOnStopIfNecessary reads the token and main thread from a given activity and posts a
 * reflective performStopActivity call to the front of the main queue.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * What an activity recreation below API 28 needs from the framework, found by reflection once
 * (the app's copy of androidx.core's ActivityRecreator, whose members are private there). Any
 * member that cannot be found stays null, and the caller then falls back to a plain recreate().
 */
public final class ActivityRecreator {
    /**
     * Bound to the main looper, so the posted stop runs on the main thread whichever thread queues
     * it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Activity.mMainThread, the ActivityThread that runs the activity.
     */
    public static final Field mainThreadField;
    /**
     * Activity.mToken, the activity's window token.
     */
    public static final Field tokenField;
    /**
     * ActivityThread.performStopActivity(IBinder, boolean, String).
     */
    public static final Method performStopMethod;
    /**
     * ActivityThread.performStopActivity(IBinder, boolean), the older form.
     */
    public static final Method performStopLegacyMethod;
    /**
     * ActivityThread.requestRelaunchActivity(...), looked up only on API 26 and 27.
     */
    public static final Method requestRelaunchMethod;

    static {
        // Stays null when the class cannot be loaded; method() then returns null for every
        // ActivityThread member without trying a lookup.
        Class<?> activityThread = null;
        try {
            activityThread = Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        mainThreadField = activityField("mMainThread");
        tokenField = activityField("mToken");
        performStopMethod = method(activityThread, "performStopActivity", IBinder.class, boolean.class, String.class);
        performStopLegacyMethod = method(activityThread, "performStopActivity", IBinder.class, boolean.class);
        int sdkInt = Build.VERSION.SDK_INT;
        // getDeclaredMethod needs the exact parameter list, so a framework declaration that
        // differs in any of the nine types leaves the field null.
        requestRelaunchMethod = sdkInt == 26 || sdkInt == 27
                ? method(activityThread, "requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
                        boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class)
                : null;
    }

    private ActivityRecreator() {
    }

    private static Field activityField(String name) {
        try {
            // Only fields declared on Activity itself are searched; setAccessible opens the
            // non-public field for reads.
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... parameterTypes) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Queues a stop of the old activity instance at the front of the main queue, so that it is
     * stopped before the relaunch destroys it. Returns false (and queues nothing) when activity is
     * not the instance being recreated, i.e. its token or hash code differ, or a field read fails.
     */
    public static boolean queueOnStopIfNecessary(Object recreatingToken, int recreatingHashCode, Activity activity) {
        try {
            // A null tokenField makes this throw, which the outer catch logs before returning
            // false.
            Object token = tokenField.get(activity);
            // The token is compared by reference and must be the very object passed in; an
            // instance with that token but another hashCode still returns false.
            if (token != recreatingToken || activity.hashCode() != recreatingHashCode) {
                return false;
            }
            // Read on the calling thread; the posted stop uses the token and main thread captured
            // here.
            Object mainThread = mainThreadField.get(activity);
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (performStopMethod != null) {
                        // The three-parameter form is used whenever it was found, and the
                        // two-parameter form only when it was not.
                        performStopMethod.invoke(mainThread, token, false, "AppCompat recreation");
                    } else {
                        performStopLegacyMethod.invoke(mainThread, token, false);
                    }
                } catch (RuntimeException e) {
                    // The framework's own "Unable to stop" failure is passed on; other runtime
                    // errors of the reflective call are dropped.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    // Checked failures, InvocationTargetException included, land here and are only
                    // logged.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
            });
            // true means the stop was queued, not that it has run.
            return true;
        } catch (Throwable t) {
            Log.e("ActivityRecreator", "Exception while fetching field values", t);
            return false;
        }
    }
}
