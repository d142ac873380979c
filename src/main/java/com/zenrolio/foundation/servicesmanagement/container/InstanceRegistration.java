package com.zenrolio.foundation.servicesmanagement.container;

import java.util.Objects;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.servicesmanagement.ManagedContainer;

/**
 * Always hands out the one instance given at registration.
 */
public class InstanceRegistration<TService> extends ServiceRegistration<TService> {
	public final TService instance;
	public boolean externallyOwned;

	public InstanceRegistration(Class<TService> serviceType, RegistrationSink container, TService instance) {
		super(serviceType, container);
		Objects.requireNonNull(instance, "Contract requires not NULL failed.");
		this.instance = instance;
	}

	/**
	 * externallyOwned is not carried over, so a copy starts out owning the instance.
	 */
	public InstanceRegistration(Class<TService> serviceType, RegistrationSink container, InstanceRegistration<TService> registration) {
		super(serviceType, container, registration);
		this.instance = registration.instance;
	}

	@Override
	public ObjectFactory createObjectFactory() {
		return new StaticInstanceObjectFactory<TService>(instance);
	}

	@Override
	public void onExecute() {
		// An externally owned instance is left alone. The object factory is executed either way.
		if (!externallyOwned) {
			executeIfAction(instance);
		}

		executeIfAction(objectFactory);
	}

	@Override
	public RegistrationBase copyFor(RegistrationSink container) {
		return new InstanceRegistration<TService>(serviceType, container, this);
	}

	@Override
	public String toString() {
		return StringHelper.concat("Resolve ", serviceType.getName(), " as singleton instance.");
	}

	/**
	 * Allows removing the IDisposable of this Instance.</ br> 
	 * The default behavior of a ManagedContainer is to take ownership of the IDisposable instance.  
	 * To specifically opt out of such an action, use this method. <br/>
	 * When a container opts out of ownership it does not attempt to dispose it, in any way, even if it would seam safe to do so.
	 */
	public void markExternallyOwned() {
		// Ownership can change only before the container locks. The sink must be a
		// ManagedContainer.
		if (((ManagedContainer) sink).locked) {
			throw new RegistrationException("Cannot configure registrations after container is locked.");
		}

		externallyOwned = true;
	}
}
