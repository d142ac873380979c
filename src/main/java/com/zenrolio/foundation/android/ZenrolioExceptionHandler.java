/*
 * The constructor is the only setup, and each construction adds one more forwarder and one more
 * main-looper task. The static a finds the innermost throwable through rootCause and edits that
 * throwable's trace in place. The forwarder decides per thread whether an exception goes to the
 * previous handler or to the reporter in a. The reporter is read at each exception, so one
 * assigned after construction still applies.
 */
package com.zenrolio.foundation.android;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CrashReporter;
import unnamed.DispatchRunnable;
import unnamed.SettingsRepository;

/**
 * Constructing this installs a process-wide uncaught-exception hook and, at the front of the main
 * queue, a main-loop guard (DispatchRunnable kind 2) that tolerates the crashes a classifier in c
 * recognises. a receives the log lines and exceptions; b, once set, records that the app crashed.
 */
public final class ZenrolioExceptionHandler {
    /**
     * Read by the forwarder for every exception from another thread. While this is null, those
     * exceptions are neither logged nor recorded.
     */
    public CrashReporter a;
    public SettingsRepository b;
    /**
     * A copy-on-write list, so it can be iterated while other threads add to it.
     */
    public final List<ErrorClassifier> c = new CopyOnWriteArrayList<>();

    /**
     * A second instance puts a second forwarder in front of the first one and queues a second
     * DispatchRunnable.
     */
    public ZenrolioExceptionHandler() {
        // The forwarder's constructor runs before this call, so it captures the previous default
        // handler rather than itself.
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionForwarder());
        // postAtFrontOfQueue makes the guard the next task the main looper runs, ahead of messages
        // already queued; from then on it runs the main loop itself.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new DispatchRunnable(this, 2));
    }

    /**
     * Prepends a synthetic "Message" frame with the normalized message to the root cause when its
     * trace passes through framework code into the main-loop guard, so that crash reports group by
     * message. Returns the throwable passed in.
     */
    public static Throwable a(Throwable throwable) {
        Throwable rootCause = rootCause(throwable);
        // The trace is copied into a mutable list so that a frame can be inserted at its front
        // before it is written back.
        List<StackTraceElement> stackTrace = new ArrayList<>(Arrays.asList(rootCause.getStackTrace()));
        boolean containsFramework = false;
        // Scans from the innermost frame outward. For example, frames [app code,
        // android.os.Looper.loop, DispatchRunnable.run] match at the third frame, while a
        // DispatchRunnable frame that comes before every framework frame is passed over. A class
        // name containing this class's simple name also matches, nested classes such as the
        // forwarder included.
        for (StackTraceElement st : stackTrace) {
            String className = st.getClassName();
            // A guard frame counts only after a framework frame has been seen. The frame is
            // inserted at most once because of the break.
            if (className.startsWith("com.android.") || className.startsWith("android.") || className.startsWith("java.")) {
                containsFramework = true;
            } else if (containsFramework && (className.equals(DispatchRunnable.class.getName()) || className.contains(ZenrolioExceptionHandler.class.getSimpleName()))) {
                // Falls back to the outer throwable's message when the root cause has none.
                String message = rootCause.getMessage();
                // An empty message also counts as none. If the outer message is null as well, the
                // inserted frame gets an empty method name.
                if (message == null || message.length() == 0) {
                    message = throwable.getMessage();
                }
                // StackTraceElement rejects a null method name, hence the empty default.
                String trace = "";
                if (message != null) {
                    // Hex identity hashes are removed and digit runs become X, e.g.
                    // "Foo@1a2b id 42" becomes "Foo id X".
                    message = message.replaceAll("@[0-9a-fA-F]+", "");
                    message = message.replaceAll("\\d+", "X");
                    // The lazy .+? stops at the first closing brace, so "UidRecord {X uXaX} rest"
                    // becomes "UidRecord{*removed*} rest".
                    message = message.replaceAll("UidRecord ?\\{.+?\\}", "UidRecord{*removed*}");
                    trace = message;
                }
                String fileName = ZenrolioExceptionHandler.class.getName() + ".java";
                // The message text is used as the method name, and the class name is "Message"
                // with line -1.
                stackTrace.add(0, new StackTraceElement("Message", trace, fileName, -1));
                // Written to the root cause in place, so every throwable whose cause chain reaches
                // it prints the new frame too.
                rootCause.setStackTrace(stackTrace.toArray(new StackTraceElement[0]));
                break;
            }
        }
        // Always returns the argument itself, whether or not a frame was added.
        return throwable;
    }

    /**
     * The innermost cause; a cause chain that loops back stops at the last new throwable.
     */
    public static Throwable rootCause(Throwable throwable) {
        // Holds the throwables already passed. Throwable keeps identity equals, so contains checks
        // for the same object.
        List<Throwable> seen = new ArrayList<>();
        Throwable current = throwable;
        // For example, A caused by B caused by A stops at B. A throwable without a cause is
        // returned as itself.
        while (current.getCause() != null && !seen.contains(current.getCause())) {
            seen.add(current);
            current = current.getCause();
        }
        return current;
    }

    /**
     * Exceptions from the thread that created this forwarder go on to the previous default
     * handler. Exceptions on other threads are only recorded, when a logger is set.
     */
    public final class UncaughtExceptionForwarder implements Thread.UncaughtExceptionHandler {
        public final Thread creatorThread;
        public final Thread.UncaughtExceptionHandler defaultHandler;

        public UncaughtExceptionForwarder() {
            this.creatorThread = Thread.currentThread();
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            // For example, if the handler was built on the main thread, a main-thread crash goes
            // to the previous handler. A crash on a worker thread is only logged and recorded, and
            // the previous handler does not see it.
            if (thread != this.creatorThread) {
                CrashReporter logger = a;
                if (logger != null) {
                    logger.log("UncaughtException in thread " + thread.getName());
                    logger.recordException(throwable);
                }
            } else if (this.defaultHandler != null) {
                // When there is no previous handler, an exception on the creator thread gets no
                // handling here.
                this.defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
