/*
 * Base IAdConfiguration that reports the ad logger as disabled unless a subclass overrides it.
 */
package com.zenrolio.foundation.advertising.settings;

public abstract class BaseAdConfiguration implements IAdConfiguration {
  @Override
  public boolean isAdLoggerEnabled() {
    return false;
  }
}
