/*
 * Picks a constructor for the type once, through Instantiator.findConstructor, which throws if
 * none fits. Each create call then resolves the cached parameter types from the given provider and
 * casts the new object to the type.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import java.lang.reflect.Constructor;

import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public class ConstructorFactory<T> implements Factory<T> {
	
	public final Class<T> type;
	public final Constructor<?> constructor;
	public final Class<?>[] parameterTypes;

	public ConstructorFactory(Class<T> type) {
		this.type = type;
		constructor = Instantiator.findConstructor(type);
		parameterTypes = constructor.getParameterTypes();
	}

	@Override
	public T create(ServiceProvider instantiator) {
		return type.cast(Instantiator.instantiate(constructor, parameterTypes, instantiator));
	}
}
