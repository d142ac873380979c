/*
 * Contract for registrations: create instances, copy to another container, and report singleton
 * status and service type.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public interface Registration {
	Object createInstance(ServiceProvider parent);

	RegistrationBase withContainer(RegistrationSink container);

	boolean isSingleton();

	Class<?> getServiceType();
}
