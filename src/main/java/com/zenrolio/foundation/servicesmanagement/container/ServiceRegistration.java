/*
 * Intermediate base for service registrations; both constructors pass straight to
 * RegistrationBase, and the three-argument one copies the singleton flag from an existing
 * registration.
 */
package com.zenrolio.foundation.servicesmanagement.container;

public abstract class ServiceRegistration<TService> extends RegistrationBase<TService> {

	public ServiceRegistration(Class<TService> serviceType, RegistrationSink container) {
		super(serviceType, container);
	}

	/**
	 * Supports copy pattern with different container.
	 */
	public ServiceRegistration(Class<TService> serviceType, RegistrationSink container,
			ServiceRegistration<TService> registration) {
		super(serviceType, container, registration);
	}
}
