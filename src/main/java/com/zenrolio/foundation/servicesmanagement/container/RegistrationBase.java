/*
 * Shared base for registrations: it holds the sink, service type and singleton flag. The first
 * createInstance builds the ObjectFactory from the subclass's createObjectFactory, and every call
 * is then forwarded to it.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.general.OneShotAction;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public abstract class RegistrationBase<TService> extends OneShotAction implements Registration {

	public final RegistrationSink sink;
	public volatile ObjectFactory objectFactory;
	public final Object lock = new Object();

	public boolean singleton = true;
	public Class<TService> serviceType;

	public RegistrationBase(Class<TService> serviceType, RegistrationSink container) {
		this.sink = container;
		this.serviceType = serviceType;
	}

	/**
	 * Supports copy pattern with different container.
	 */
	public RegistrationBase(Class<TService> serviceType, RegistrationSink container,
			RegistrationBase<TService> registration) {
		this.sink = container;
		this.serviceType = serviceType;
		// The copy takes only the singleton flag, so it builds its own ObjectFactory on first use.
		singleton = registration.singleton;
	}

	@Override
	public Object createInstance(ServiceProvider parent) {
		// Double-checked locking: the volatile field makes the unlocked read see a fully built
		// factory, and the second check under the lock stops two threads from each creating one.
		if (objectFactory == null) {
			synchronized (lock) {
				if (objectFactory == null) {
					objectFactory = createObjectFactory();
				}
			}
		}

		return objectFactory.createInstance(parent);
	}

	public abstract ObjectFactory createObjectFactory();

	@Override
	public RegistrationBase withContainer(RegistrationSink container) {
		return copyFor(container);
	}

	public abstract RegistrationBase copyFor(RegistrationSink container);

	@Override
	public boolean isSingleton() {
		return singleton;
	}

	@Override
	public Class<TService> getServiceType() {
		return serviceType;
	}

	@Override
	public void onExecute() {
		executeIfAction(objectFactory);
	}
}
