/*
 * ObjectFactory that builds one instance lazily from the wrapped factory and returns it for every
 * later call until reset. reset hands the instance to executeIfAction and clears it, so the next
 * call builds a fresh one.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public class SingletonObjectFactory<TService, TConcrete extends TService> extends ObjectFactory {
	public final Class<TService> serviceType;
	public volatile TConcrete instance;
	public final Object lock;
	public final Factory<TConcrete> factory;

	public static final Logs log = LoggerFactory.create("SingletonObjectFactory");

	public SingletonObjectFactory(Class<TService> serviceType, Class<TConcrete> concreteType, Factory<TConcrete> factory) {
		this.lock = new Object();
		this.factory = factory;
		this.serviceType = serviceType;
	}

	@Override
	public void reset() {
		synchronized (lock) {
			executeIfAction(instance);
			instance = null;
		}
	}

	@Override
	public Object createInstance(ServiceProvider instantiator) {
		// Double-checked locking on the volatile field: at most one thread runs the factory per
		// reset, others see the finished object, and reset shares the same lock so it cannot
		// interleave with creation.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					log.debug("Creating singleton instance of %s", serviceType.getName());
					instance = factory.create(instantiator);
				}
			}
		}
		log.debug("Returning singleton instance of %s", serviceType.getName());
		return instance;
	}
}
