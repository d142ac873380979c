/*
 * Fluent entry point for one service type: each register method wraps a new registration around
 * the shared registrar and passes it, with the lockOnRegister flag, to the registrar cast to
 * ManagedContainer. Type and factory registrations are always created as singletons.
 * registerInstance returns its registration so that markExternallyOwned can be called before the
 * container locks.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

public class RegistrationBuilder<TService> {
	public final Class<TService> serviceType;
	public final Registrar registrar;
	public final boolean lockOnRegister;

	public RegistrationBuilder(Class<TService> serviceType, Registrar registrar, boolean lockOnRegister) {
		this.serviceType = serviceType;
		this.registrar = registrar;
		this.lockOnRegister = lockOnRegister;
	}

	public <TRegisteredService> void registerResolveFrom(Class<TRegisteredService> registeredService) {
		// The service is served by resolving registeredService from the provider at each request.
		RegistrationBase<?> registration = new ResolveFromRegistration<TService, TRegisteredService>(serviceType,
				registeredService, registrar);
		((ManagedContainer) registrar).register(registration, lockOnRegister);
	}

	public <TConcrete extends TService> void registerType(Class<TConcrete> concreteType) {
		RegistrationBase<?> registration = new ConcreteRegistration<TService, TConcrete>(serviceType, concreteType,
				registrar, true);
		((ManagedContainer) registrar).register(registration, lockOnRegister);
	}

	public void registerFactory(Factory<TService> factory) {
		RegistrationBase<?> registration = new ConcreteRegistration<TService, TService>(serviceType, serviceType,
				registrar, true, factory);
		((ManagedContainer) registrar).register(registration, lockOnRegister);
	}

	/**
	 * The instance must be non-null, since InstanceRegistration rejects null.
	 */
	public InstanceRegistration<TService> registerInstance(TService instance) {
		InstanceRegistration<TService> registration = new InstanceRegistration<TService>(serviceType, registrar, instance);
		((ManagedContainer) registrar).register(registration, lockOnRegister);
		return registration;
	}
}
