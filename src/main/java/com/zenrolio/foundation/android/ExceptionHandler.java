/*
 * Installs process-wide crash handling. Constructing the handler replaces the default uncaught
 * exception handler with a forwarder, posts a task to the front of the main looper's queue, and
 * registers the built-in crash code classifier. The forwarder keeps the previous default handler
 * for the constructing thread and only logs exceptions from other threads through the shared
 * logger field. The static addHandlerTrace rewrites a root cause's stack trace so it carries a
 * normalized message, and CrashCodeResolver maps known failures to fixed code strings. Classifiers
 * sit in a concurrent queue, which allows adding and iterating from different threads.
 */
package com.zenrolio.foundation.android;

import android.os.Handler;
import android.os.Looper;
import android.os.TransactionTooLargeException;
import android.view.WindowManager;

import lib.foundation.core.analytics.EventLogger;
import lib.foundation.core.app.ExceptionClassifier;
import lib.foundation.core.app.MainThreadTask;
import lib.foundation.core.app.reporting.crash.Reporter;
import lib.foundation.core.util.exception.ExceptionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ExceptionHandler {
    public final Queue<ExceptionClassifier> classifiers;
    public EventLogger logger;
    public Reporter reporter;

    public ExceptionHandler() {
        this(null, null);
    }

    public ExceptionHandler(Reporter reporter, EventLogger logger) {
        classifiers = new ConcurrentLinkedQueue<>();
        this.reporter = reporter;
        this.logger = logger;
        // The forwarder's constructor reads the current default handler before this call replaces
        // it, so it captures the previous handler and not itself. It also records the calling
        // thread, whose exceptions keep the old behaviour.
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionForwarder());
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new MainThreadTask(this));
        classifiers.add(new CrashCodeResolver());
    }

    // Prepends a synthetic "Message" frame with the normalized message when the trace passes
    // through framework code into this handler.
    public static Throwable addHandlerTrace(Throwable throwable) {
        // Only the root cause's frames are scanned and rewritten. The outer throwable is returned
        // as passed in, with its cause's trace changed in place.
        Throwable rootCause = ExceptionUtils.getRootCause(throwable);

        List<StackTraceElement> stackTrace = new ArrayList<>(Arrays.asList(rootCause.getStackTrace()));
        boolean containsFramework = false;

        // Triggers on the first frame whose class name contains this class's simple name and that
        // comes after at least one android, com.android or java frame. Frames with that name above
        // all framework frames do not count.
        for (StackTraceElement st : stackTrace) {
            String className = st.getClassName();
            if (className.startsWith("com.android.") || className.startsWith("android.") || className.startsWith("java.")) {
                containsFramework = true;
            } else if (containsFramework && className.contains(ExceptionHandler.class.getSimpleName())) {
                Throwable targetThrowable = rootCause;
                String message = rootCause.getMessage();

                // Prefers the root cause's message and falls back to the outer throwable's message
                // when the root's is null or empty.
                if (message == null || message.length() == 0) {
                    targetThrowable = throwable;
                }

                String trace = "";

                message = targetThrowable.getMessage();

                if (message != null) {
                    // Hex identity suffixes are stripped before digits are masked. In the reverse
                    // order, "@1a2b" would become "@XaXb" and the hex pattern would no longer
                    // remove it. Example: "View@1a2b id 42" becomes "View id X".
                    message = message.replaceAll("@[0-9a-fA-F]+", "");
                    message = message.replaceAll("\\d+", "X");

                    message = message.replaceAll("UidRecord ?\\{.+?\\}", "UidRecord{*removed*}");

                    trace = message;
                }

                String exceptionFileName = ExceptionHandler.class.getName() + ".java";
                // The normalized message goes into the method-name slot of a frame whose class is
                // "Message" and whose line is -1. It is an empty string when there is no message.
                StackTraceElement e = new StackTraceElement("Message", trace, exceptionFileName, -1);

                stackTrace.add(0, e);
                rootCause.setStackTrace(stackTrace.toArray(new StackTraceElement[stackTrace.size()]));
                // Stops after the first insertion so the frame is added only once.
                break;
            }
        }
        return throwable;
    }

    public final class CrashCodeResolver implements ExceptionClassifier {

        @Override
        public String classify(Throwable throwable) {
            Throwable original = throwable;
            throwable = ExceptionUtils.getRootCause(throwable);
            if ((throwable instanceof SecurityException) && throwable.getMessage() != null && throwable.getMessage().contains("android.permission.WAKE_LOCK"))
                return "RD-394";
            if ((throwable instanceof IllegalStateException) && throwable.getMessage() != null && throwable.getMessage().contains("IAB helper is not set up"))
                return "RD-452";
            if ((throwable instanceof NullPointerException) && throwable.getStackTrace()[0].getClassName().contains("PhysicalDisplayAndroid") && throwable.getStackTrace()[0].getMethodName().contains("updateFromDisplay"))
                return "ACP-782";
            if ((throwable instanceof NullPointerException) && throwable.getMessage() != null && throwable.getMessage().contains("com.syrodex.sdk.AdState$AdStateRO.isAdInterstitial()"))
                return "RD-544";
            if ((throwable instanceof WindowManager.BadTokenException) && throwable.getMessage() != null && throwable.getMessage().contains("Unable to add window -- token android.os.BinderProxy"))
                return "RD-532";
            if ((throwable instanceof TransactionTooLargeException) && throwable.getMessage() != null && throwable.getMessage().contains("data parcel size"))
                return "RD-532";
            if (original instanceof IllegalArgumentException && original.getMessage() != null && original.getMessage().contains("pointerIndex out of range"))
                return "CU-418";
            if ((throwable instanceof NullPointerException) && throwable.getStackTrace()[0].getClassName().contains("AnimatorSet") && throwable.getStackTrace()[0].getMethodName().contains("start"))
                return "CU-1459";
            if ((throwable instanceof ClassNotFoundException) && throwable.getMessage() != null && throwable.getMessage().contains("Didn't find class") && throwable.getMessage().contains("GeoIpCheckRequestService"))
                return "RD-973";
            return null;
        }
    }

    public class UncaughtExceptionForwarder implements Thread.UncaughtExceptionHandler {
        public final Thread creatorThread;
        public final Thread.UncaughtExceptionHandler defaultHandler;

        public UncaughtExceptionForwarder() {
            this.creatorThread = Thread.currentThread();
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            // Exceptions from threads other than the creator are only logged, and dropped when no
            // logger is set, so they never reach the previous handler. The creator thread's
            // exceptions go to that handler if one existed.
            if (thread != this.creatorThread) {
                if (logger != null) {
                    logger.logEvent("Task", "UncaughtException");
                    logger.logException(throwable);
                }
            } else if (this.defaultHandler != null) {
                this.defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
