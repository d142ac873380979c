/*
 * Supplies the application's id as a string through getAppId.
 */
package com.zenrolio.foundation.applicationmanagement.internal;

public interface AppIdProvider {
  String getAppId();
}
