/*
 * Holds the app id provider, configuration and lifecycle that ServiceFactory resolves. They are
 * public final fields, so callers read them directly and each stays fixed after construction.
 */
package com.zenrolio.foundation.applicationmanagement;

import com.zenrolio.foundation.applicationmanagement.internal.AppIdProvider;
import com.zenrolio.foundation.applicationmanagement.internal.Configuration2;
import com.zenrolio.foundation.applicationmanagement.internal.Lifecycle;

public class ApplicationServicesImpl implements ApplicationServices {
  public final AppIdProvider idProvider;
  public final Configuration2 configuration;
  public final Lifecycle lifecycle;

  /**
   * Stores the three arguments exactly as given, with no null checks.
   */
  public ApplicationServicesImpl(AppIdProvider idProvider, Configuration2 configuration, Lifecycle lifecycle) {
    this.idProvider = idProvider;
    this.configuration = configuration;
    this.lifecycle = lifecycle;
  }
}
