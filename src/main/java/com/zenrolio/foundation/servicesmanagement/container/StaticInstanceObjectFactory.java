/*
 * ObjectFactory for an instance supplied up front: it rejects null at construction and returns
 * that same object on every call, ignoring the provider. It does not override reset.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import java.util.Objects;

import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public class StaticInstanceObjectFactory<TService> extends ObjectFactory {
	public final TService instance;

	public static final Logs log = LoggerFactory.create("StaticInstanceObjectFactory");

	public StaticInstanceObjectFactory(TService instance) {
		Objects.requireNonNull(instance, "Contract requires not NULL failed.");
		this.instance = instance;
	}

	@Override
	public Object createInstance(ServiceProvider parent) {
		log.debug("Returning static instance of %s", instance.getClass().getName());
		return instance;
	}
}
