/*
 * Single-method contract that builds a T, resolving dependencies from the given provider.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public interface Factory<T> {
	T create(ServiceProvider instantiator);
}
