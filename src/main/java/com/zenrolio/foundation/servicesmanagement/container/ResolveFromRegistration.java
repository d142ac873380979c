/*
 * Registration that aliases one service type to another: its object factory is a
 * ResolveFromObjectFactory, which resolves resolveFromType from the provider on each request, so
 * the alias has no instances of its own. singleton defaults to true from RegistrationBase, yet the
 * factory keeps nothing, and the lifetime comes from the target registration.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.general.StringHelper;

public class ResolveFromRegistration<TService, TResolveFromService> extends ServiceRegistration<TService> {
	public final Class<TResolveFromService> resolveFromType;

	public ResolveFromRegistration(Class<TService> serviceType, Class<TResolveFromService> resolveFromType, RegistrationSink container) {
		super(serviceType, container);
		this.resolveFromType = resolveFromType;
	}

	public ResolveFromRegistration(Class<TService> serviceType, Class<TResolveFromService> resolveFromType, RegistrationSink container,
			ResolveFromRegistration<TService, TResolveFromService> registration) {
		super(serviceType, container, registration);
		this.resolveFromType = resolveFromType;
	}

	@Override
	public ObjectFactory createObjectFactory() {
		return new ResolveFromObjectFactory<TService, TResolveFromService>(serviceType, resolveFromType);
	}

	@Override
	public RegistrationBase copyFor(RegistrationSink container) {
		// Copies keep the target type and singleton flag but get the new sink.
		return new ResolveFromRegistration<TService, TResolveFromService>(serviceType, resolveFromType, container, this);
	}

	@Override
	public String toString() {
		return StringHelper.concat("Resolve ", serviceType.getName(), " from ", resolveFromType.getName(), ".");
	}
}
