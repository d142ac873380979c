/*
 * ObjectFactory that forwards each request to the provider for another registered type, so the
 * service shares whatever lifetime that type's registration gives, for example the same singleton
 * object.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public class ResolveFromObjectFactory<TService, TResolveFromService> extends ObjectFactory {
	public final Class<TService> serviceType;
	public final Class<TResolveFromService> resolveFromType;

	public static final Logs log = LoggerFactory.create("ResolveFromObjectFactory");

	public ResolveFromObjectFactory(Class<TService> serviceType, Class<TResolveFromService> resolveFromType) {
		this.serviceType = serviceType;
		this.resolveFromType = resolveFromType;
	}

	@Override
	public Object createInstance(ServiceProvider parent) {
		log.debug("Returning cast instance of %s", serviceType.getName());
		// Resolution goes through the caller's provider every time; nothing is cached here.
		return parent.resolve(resolveFromType);
	}
}
