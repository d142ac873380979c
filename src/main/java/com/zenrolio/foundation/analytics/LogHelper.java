/*
 * Static hooks that AbstractUsageLogger's default methods hand off to. Every method body is empty,
 * so sessions, errors, exceptions, messages, session state and the collection switch are ignored
 * unless a subclass overrides the matching method.
 */
package com.zenrolio.foundation.analytics;

public final class LogHelper {
  public static void endSession(UsageLogger logger, Object context) {
  }

  public static void logError(UsageLogger logger, String errorId, Throwable throwable) {
  }

  public static void logException(UsageLogger logger, Throwable throwable) {
  }

  public static void logSessionState(UsageLogger logger, String key, Object value) {
  }

  public static void log(UsageLogger logger, String message) {
  }

  public static void startSession(UsageLogger logger, Object context) {
  }

  public static void setCollectionEnabled(UsageLogger logger, boolean enabled) {
  }
}
