/*
 * Usage logger that sends events to Firebase Analytics, and errors, messages and state to Firebase
 * Crashlytics. The constructor initializes Firebase, turns analytics collection on and adds the
 * session filter. It enables Crashlytics only for non-debuggable builds. handleEvent turns each
 * event's parameters into a Bundle. logError may rewrite certain stack traces before passing the
 * throwable to logException, which annotates and records it.
 */
package com.zenrolio.foundation.analytics.firebase;

import android.content.Context;
import android.os.Bundle;

import com.zenrolio.foundation.analytics.Event2;
import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.ApplicationLifecycle;
import com.zenrolio.foundation.android.ExceptionHandler;
import com.zenrolio.foundation.android.LifecycleRunnable;
import com.zenrolio.foundation.android.analytics.AbstractAnalytics;
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformInfo;
import com.zenrolio.foundation.applicationmanagement.internal.AppIdProvider;
import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseUsageLogger extends AbstractAnalytics {
  /**
   * Set after the first non-debuggable construction posts the lifecycle runnable, so later
   * instances skip posting it.
   */
  public static boolean lifecycleHooked;
  public final FirebaseAnalytics analytics;

  static {
    LoggerFactory.getLogger(FirebaseUsageLogger.class.getSimpleName());
  }

  public FirebaseUsageLogger(Context context) {
    this(context, new SessionConfig(), null);
  }

  public FirebaseUsageLogger(Context context, SessionConfig sessionConfig, AppIdProvider appIdProvider) {
    // FirebaseApp is initialized with the application delegate, while FirebaseAnalytics below uses
    // the passed context.
    FirebaseApp.initializeApp(ApplicationDelegateBase.getInstance());
    this.analytics = FirebaseAnalytics.getInstance(context);
    this.analytics.setAnalyticsCollectionEnabled(true);
    // The timeout is kept in seconds and converted to milliseconds here: the default 300 becomes
    // 300000.
    this.analytics.setSessionTimeoutDuration(sessionConfig.sessionTimeout * 1000);
    if (appIdProvider != null) {
      // The marketName user property is set only when an app id provider is given.
      this.analytics.setUserProperty("marketName", appIdProvider.getAppId());
    }
    // Adds the session filter to the inherited filters; with the default SessionConfig this is
    // ACCEPT_ALL.
    this.filters.add(sessionConfig.filter);
    // Crashlytics collection is on only when the platform reports a non-debuggable build;
    // debuggable builds switch it off explicitly.
    if (!((AndroidPlatformInfo) PlatformSpecific.getInstance()).isDebuggable()) {
      FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
      if (!lifecycleHooked) {
        ApplicationLifecycle applicationLifecycle = ApplicationDelegateBase.getInstance().applicationLifecycle;
        applicationLifecycle.runOnMainThread(new LifecycleRunnable(applicationLifecycle, new androidx.savedstate.a(context), 0));
        lifecycleHooked = true;
      }
    } else {
      FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
    }
  }

  @Override
  public void log(String message) {
    FirebaseCrashlytics.getInstance().log(message);
  }

  @Override
  public void logError(String errorId, Throwable throwable) {
    // A null error id is stored as the text "(null)", so the key is always set.
    FirebaseCrashlytics.getInstance().setCustomKey("ErrorId", errorId == null ? "(null)" : errorId);
    // Only this exact message starts the stack trace rewrite; any other throwable goes to
    // logException unchanged.
    if (throwable.getMessage() != null && throwable.getMessage().equals("Non-personalized ads are not supported")) {
      // getStackTrace returns a copy, so editing it leaves the original throwable untouched.
      StackTraceElement[] stackTrace = throwable.getStackTrace();
      if (stackTrace != null && stackTrace.length > 0) {
        boolean found = false;
        for (int i = 0; i < stackTrace.length; i++) {
          StackTraceElement element = stackTrace[i];
          String fileName = element.getFileName();
          if (fileName != null && fileName.startsWith(":com.google.android.gms.dynamite_")) {
            // Cuts the file name at its first '@' (char 64):
            // ":com.google.android.gms.dynamite_x@12" becomes
            // ":com.google.android.gms.dynamite_x". A matching name with no '@' makes substring
            // throw.
            String newFileName = fileName.substring(0, fileName.indexOf(64));
            // Only the first matching frame gets the fixed class and method names; later matches
            // keep their own, with the file name still trimmed.
            stackTrace[i] = new StackTraceElement(found ? element.getClassName() : "com.google.dynamite", found ? element.getMethodName() : "dynamite_method", newFileName, element.getLineNumber());
            found = true;
          }
        }
        if (found) {
          // The replacement keeps the message and the rewritten trace, but not the original
          // exception type or cause.
          Throwable shallowClone = new Throwable(throwable.getMessage());
          shallowClone.setStackTrace(stackTrace);
          throwable = shallowClone;
        }
      }
    }
    logException(throwable);
  }

  @Override
  public void logException(Throwable throwable) {
    FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
    // Runs before recordException, so whatever it changes on the throwable is what gets recorded.
    ExceptionHandler.annotateStackTrace(throwable);
    firebaseCrashlytics.recordException(throwable);
  }

  @Override
  public void logSessionState(String key, Object value) {
    FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
    // A null value is stored as "(null)"; any other value is stored by its toString.
    String str = value == null ? "(null)" : value.toString();
    firebaseCrashlytics.setCustomKey(key, str);
  }

  @Override
  public void handleEvent(Event2 event) {
    String name = event.getName();
    EventParameter<?>[] parameters = event.getParameters();
    Bundle bundle = new Bundle();
    EventParameter<?>[] parameterArr = parameters;
    // Parameters whose values are of other types are left out of the Bundle.
    for (EventParameter<?> p : parameterArr) {
      // Integer and Long both go in as long; Boolean becomes 1 or 0, and Float widens to double.
      if (p.value instanceof Integer) {
        bundle.putLong(p.name, ((Integer) p.value).longValue());
      }
      if (p.value instanceof Long) {
        bundle.putLong(p.name, ((Long) p.value).longValue());
      }
      if (p.value instanceof String) {
        bundle.putString(p.name, (String) p.value);
      }
      if (p.value instanceof Boolean) {
        bundle.putInt(p.name, ((Boolean) p.value).booleanValue() ? 1 : 0);
      }
      if (p.value instanceof Float) {
        bundle.putDouble(p.name, ((Float) p.value).doubleValue());
      }
      if (p.value instanceof Double) {
        bundle.putDouble(p.name, ((Double) p.value).doubleValue());
      }
    }
    // Spaces in the event name become underscores, so "ad shown" is logged as "ad_shown".
    this.analytics.logEvent(name.replaceAll(" ", "_"), bundle);
  }
}
