/*
 * Base for the per-registration object makers: subclasses implement createInstance, and executing
 * the one-shot action calls reset, which does nothing unless a subclass overrides it.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.general.OneShotAction;
import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public abstract class ObjectFactory extends OneShotAction {

	static {
		LoggerFactory.create("ObjectFactory");
	}

	public abstract Object createInstance(ServiceProvider parent);

	@Override
	public void onExecute() {
		reset();
	}

	public void reset() {
	}
}
