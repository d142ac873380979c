/*
 * Builds the ApplicationServices instance for the service container. It resolves the app id
 * provider, configuration and lifecycle from the given ServiceProvider and hands them to
 * ApplicationServicesImpl, so those three types must be resolvable before create is called.
 */
package com.zenrolio.foundation.applicationmanagement;

import com.zenrolio.foundation.applicationmanagement.internal.AppIdProvider;
import com.zenrolio.foundation.applicationmanagement.internal.Configuration2;
import com.zenrolio.foundation.applicationmanagement.internal.Lifecycle;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;
import com.zenrolio.foundation.servicesmanagement.container.Factory;

public class ServiceFactory implements Factory {

  @Override
  public Object create(ServiceProvider provider) {
    // Class.cast throws ClassCastException if the resolved object has another type, and it passes
    // a null result through unchanged.
    final AppIdProvider appIdProvider = AppIdProvider.class.cast(provider.resolveInstance(AppIdProvider.class));
    final Configuration2 configuration = Configuration2.class.cast(provider.resolveInstance(Configuration2.class));
    final Lifecycle lifecycle = Lifecycle.class.cast(provider.resolveInstance(Lifecycle.class));
    // Each call builds a new instance; nothing is cached here.
    return new ApplicationServicesImpl(appIdProvider, configuration, lifecycle);
  }

}
