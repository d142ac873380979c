/*
 * ObjectFactory that calls the wrapped factory afresh on every createInstance, logging each
 * creation at debug level and keeping no reference to the result, so every resolve yields a new
 * object. TrackingObjectFactory extends it to remember the instances it creates.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public class MultitonObjectFactory<TService, TConcrete extends TService> extends ObjectFactory {
	public final Factory<TConcrete> factory;
	public Class<TService> serviceType;
	public Class<TConcrete> concreteType;

	public static final Logs log = LoggerFactory.create("MultitonObjectFactory");

	public MultitonObjectFactory(Class<TService> serviceType, Class<TConcrete> concreteType, Factory<TConcrete> factory) {
		this.factory = factory;
		this.serviceType = serviceType;
		this.concreteType = concreteType;
	}

	@Override
	public Object createInstance(ServiceProvider instantiator) {
		log.debug("Creating instance of %s", serviceType.getName());
		return factory.create(instantiator);
	}
}
