/*
 * Abstract resolver: resolve asks a subclass for an instance through resolveInstance and casts it
 * to the requested class, so a result of the wrong type throws ClassCastException.
 */
package com.zenrolio.foundation.servicesmanagement.basics;

import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

/**
 * Base class for classes that can resolve services.
 */
public abstract class ServiceProvider {
	public <TService> TService resolve(Class<TService> type) {
		return type.cast(resolveInstance(type));
	}
	
	public abstract ManagedContainer findNamed(String name);

	public abstract Object resolveInstance(Class<?> type);

	public abstract Object resolveOptional(Class<?> type);
}
