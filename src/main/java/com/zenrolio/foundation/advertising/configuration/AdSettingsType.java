package com.zenrolio.foundation.advertising.configuration;

/**
 * Stored in the configuration's EnumSet; only ShowDiagnostics is queried.
 */
public enum AdSettingsType {
  Default,
  ShowDiagnostics,
}
