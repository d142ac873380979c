/*
 * Singleton bridge from the foundation's UsageLogger interface to the CrashReporter that LogSink
 * exposes. Every call reads LogSink.logger again, so a logger set after startup takes effect on
 * the next call without rebuilding anything.
 */
package com.zenrolio.foundation.application;

import com.zenrolio.foundation.analytics.AbstractUsageLogger;
import com.zenrolio.foundation.analytics.Event2;
import com.zenrolio.foundation.analytics.UsageLogger;

import unnamed.CrashReporter;
import unnamed.LogSink;

/**
 * Gives the foundation code its usage logger. Events and log lines go to the app's logger held by
 * LogSink; they are dropped while the application has not set one.
 */
public final class AnalyticsHost {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final AnalyticsHost instance = new AnalyticsHost();

    private final UsageLogger usageLogger = new SinkUsageLogger();

    private AnalyticsHost() {
    }

    public static AnalyticsHost getInstance() {
        return instance;
    }

    public UsageLogger getUsageLogger() {
        return usageLogger;
    }

    /**
     * Each method copies the field into a local before the null check, so a change from another
     * thread cannot make the checked value null between the check and its use.
     */
    private static final class SinkUsageLogger extends AbstractUsageLogger {

        @Override
        public void log(String message) {
            CrashReporter logger = LogSink.logger;
            if (logger != null) {
                logger.log(message);
            }
        }

        @Override
        public void handleEvent(Event2 event) {
            CrashReporter logger = LogSink.logger;
            if (logger != null) {
                // Only the event's name reaches the reporter.
                logger.logEvent(event.getName());
            }
        }

        @Override
        public void logError(String errorId, Throwable throwable) {
            CrashReporter logger = LogSink.logger;
            if (logger != null) {
                // The error id is logged as a line before the exception is recorded.
                logger.log(errorId);
                logger.recordException(throwable);
            }
        }

        @Override
        public void logException(Throwable throwable) {
            CrashReporter logger = LogSink.logger;
            if (logger != null) {
                logger.recordException(throwable);
            }
        }
    }
}
