/*
 * Searches stack traces in two ways. One method looks through a throwable and then its cause chain
 * for any frame whose class name starts with a package prefix. The other scans a frame array for
 * an exact class and method pair, ignoring case.
 */
package com.zenrolio.foundation.android.utils;

public class StackTraceUtils {

  public static boolean hasCauseFromPackage(Throwable throwable, String packageName) {

    StackTraceElement[] stackTrace = throwable.getStackTrace();
    int packageEndIndex = -1;

    // The match is a plain prefix test, so "com.zen" also matches "com.zenrolio.foundation.X", and
    // the loop stops at the first match.
    for (int i = 0, length = stackTrace.length; i < length; ++i) {
      if (stackTrace[i].getClassName().startsWith(packageName)) {
        packageEndIndex = i;
        break;
      }
    }

    if (packageEndIndex >= 0) {
      return true;
    }

    // With no match in this throwable, the method recurses into the cause, so a frame anywhere in
    // the chain yields true; the chain ends at a null cause.
    final Throwable cause = throwable.getCause();
    if (cause != null) {
      return (hasCauseFromPackage(cause, packageName));
    }

    return false;
  }

  public static boolean containsFrame(StackTraceElement[] stackTrace, String className, String methodName) {
    for (StackTraceElement frame : stackTrace) {
      if (frame.getMethodName().equalsIgnoreCase(methodName) && frame.getClassName().equalsIgnoreCase(className)) {
        return true;
      }
    }

    return false;
  }
}
