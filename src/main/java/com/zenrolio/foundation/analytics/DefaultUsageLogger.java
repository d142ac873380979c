/*
 * Usage logger that writes sessions, events, state and errors as text to a TaggedLogger tagged
 * DefaultUsageLogger at Debug level, backed by a DiagnosticsLogger. The no-argument constructor
 * adds no filters, so logEvent passes every event to handleEvent, which logs the event's toString.
 * setCollectionEnabled stays inherited and does nothing.
 */
package com.zenrolio.foundation.analytics;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.general.diagnostics.LevelFlags;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.general.diagnostics.TaggedLogger;
import com.zenrolio.foundation.platformmanagement.DiagnosticsLogger;

public class DefaultUsageLogger extends AbstractUsageLogger {
  public final Logs logger;

  public DefaultUsageLogger() {
    LogLevel logLevel = LogLevel.Debug;
    this.logger = new Logs(new TaggedLogger("DefaultUsageLogger", new LevelFlags("DefaultUsageLogger", logLevel), new DiagnosticsLogger()));
  }

  @Override
  public void log(String message) {
    this.logger.debug("Log user activity: %s", message);
  }

  @Override
  public void logError(String errorId, Throwable throwable) {
    this.logger.warn("%s: %s", errorId, StringHelper.describeThrowable(throwable));
    // The full stack trace also goes to standard error, beside the one-line warning above.
    throwable.printStackTrace();
  }

  @Override
  public void endSession(Object context) {
    TaggedLogger taggedLogger = this.logger.taggedLogger;
    // Writes to the TaggedLogger directly instead of through Logs.debug, so the debugEnabled check
    // is done here; startSession follows the same pattern.
    if (taggedLogger.debugEnabled) {
      taggedLogger.write("DEBUG", "EndSession");
    }
  }

  @Override
  public void logException(Throwable throwable) {
    // Printed to standard error only; nothing reaches the TaggedLogger.
    throwable.printStackTrace();
  }

  @Override
  public void logSessionState(String key, Object value) {
    this.logger.debug("LogSessionState: %s=%s", key, value);
  }

  @Override
  public void startSession(Object context) {
    TaggedLogger taggedLogger = this.logger.taggedLogger;
    if (taggedLogger.debugEnabled) {
      taggedLogger.write("DEBUG", "StartSession");
    }
  }

  @Override
  public void handleEvent(Event2 event) {
    this.logger.debug("%s: %s", "LogEvent", event);
  }
}
