/*
 * Registers a service type against a concrete subtype built by a Factory, by default a
 * ConstructorFactory over the concrete class. The singleton flag, and whether the service type is
 * Executable, decide which ObjectFactory createObjectFactory hands to RegistrationBase, which
 * builds it lazily once. copyFor rebuilds the registration for another sink, sharing the same
 * factory and singleton flag.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.general.basics.Executable;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public class ConcreteRegistration<TService, TConcrete extends TService> extends ServiceRegistration<TService>
		implements Factory<TService> {

	public final Factory<TConcrete> factory;
	public final Class<TConcrete> concreteType;

	public ConcreteRegistration(Class<TService> serviceType, Class<TConcrete> concreteType, RegistrationSink container,
			boolean isSingleton, Factory<TConcrete> factory) {

		super(serviceType, container);

		// Non-singleton registrations are refused once the sink, cast to ManagedContainer, is
		// locked, while singleton ones pass even then; a sink of any other class throws
		// ClassCastException here.
		if (!isSingleton && ((ManagedContainer) this.sink).locked) {
			throw new RegistrationException("Cannot configure registrations after container is locked.");
		}

		this.singleton = isSingleton;
		this.factory = factory;
		this.concreteType = concreteType;
	}

	public ConcreteRegistration(Class<TService> serviceType, Class<TConcrete> concreteType, RegistrationSink container,
			boolean isSingleton) {
		this(serviceType, concreteType, container, isSingleton, new ConstructorFactory<TConcrete>(concreteType));
	}

	public ConcreteRegistration(Class<TService> serviceType, Class<TConcrete> concreteType, RegistrationSink container,
			ConcreteRegistration<TService, TConcrete> registration) {

		super(serviceType, container, registration);
		this.factory = registration.factory;
		this.concreteType = concreteType;
	}

	@Override
	public ObjectFactory createObjectFactory() {
		if (singleton) {
			return new SingletonObjectFactory<TService, TConcrete>(serviceType, concreteType, factory);
		} else {
			// Multiple-instance services that are Executable get a TrackingObjectFactory, which
			// keeps each created instance; other types get a MultitonObjectFactory, which keeps
			// none.
			if (Executable.class.isAssignableFrom(serviceType)) {
				return new TrackingObjectFactory<TService, TConcrete>(serviceType, concreteType, factory);
			} else {
				return new MultitonObjectFactory<TService, TConcrete>(serviceType, concreteType, factory);
			}
		}
	}

	@Override
	public RegistrationBase copyFor(RegistrationSink container) {
		return new ConcreteRegistration<TService, TConcrete>(serviceType, concreteType, container, this);
	}

	@Override
	public TService create(ServiceProvider instantiator) {
		// Lets the registration itself act as a Factory by delegating to the wrapped factory.
		return factory.create(instantiator);
	}

	@Override
	public String toString() {
		return StringHelper.concat("Resolve ", serviceType.getName(), " as ", singleton ? "singleton" : "multiple instances",
				" of ", concreteType.getName(), ".");
	}
}
