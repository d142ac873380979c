/*
 * Reflection helpers for constructor injection: findConstructor picks a public constructor, and
 * instantiate fills its parameters by resolving each type from a ServiceProvider, then invokes it.
 * Failures in either step surface as ResolutionException, with the type names in the message.
 */
package com.zenrolio.foundation.servicesmanagement.container;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Comparator;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.servicesmanagement.basics.ServiceProvider;

public final class Instantiator {
	public static Object instantiate(Constructor<?> constructor, Class<?>[] parameters,
			ServiceProvider instantiator) {
		Object[] arguments = new Object[parameters.length];
		// Arguments are resolved in parameter order; a ResolutionException from one parameter is
		// rewrapped naming that parameter type and the declaring class, so nested failures chain
		// their messages.
		for (int i = 0; i < parameters.length; i++) {
			Class<?> parameter = parameters[i];
			try {
				arguments[i] = instantiator.resolve(parameter);
			} catch (ResolutionException x) {
				String errorMsg = StringHelper.concat("Failed while resolving parameter of type '", parameter.getName(),
						"' for class '", constructor.getDeclaringClass().getName(), "' : ",
						StringHelper.describeThrowable(x));
				throw new ResolutionException(errorMsg, x);
			}
		}
		try {
			return constructor.newInstance(arguments);
		} catch (InvocationTargetException x) {
			String errorMsg = StringHelper.concat("Failed while constructing type '",
					constructor.getDeclaringClass().getName(), "'");
			throw new ResolutionException(errorMsg, x.getTargetException());
		} catch (InstantiationException x) {
			String errorMsg = StringHelper.concat("Failed while constructing type '",
					constructor.getDeclaringClass().getName(), "'");
			throw new ResolutionException(errorMsg, x);
		} catch (IllegalAccessException x) {
			String errorMsg = StringHelper.concat("Failed while constructing type '",
					constructor.getDeclaringClass().getName(), "'");
			throw new ResolutionException(errorMsg, x);
		}
	}

	public static Constructor<?> findConstructor(Class<?> type) {
		if (type.isInterface() || type.isPrimitive()) {
			String errorMsg = StringHelper.concat("Cannot instantiate type '", type.getName(),
					"' because it is not a concrete non-primitive type.");
			throw new ResolutionException(errorMsg);
		}

		Constructor<?>[] constructors = type.getConstructors();

		// getConstructors yields only public constructors. Sorting them by parameter count makes
		// the loop below pick the qualifying one with the fewest parameters, and the stable sort
		// keeps the getConstructors order among ties.
		Arrays.sort(constructors, new Comparator() {
			@Override
			public int compare(Object c1, Object c2) {
				Constructor<?> constructor1 = (Constructor<?>) c1;
				Constructor<?> constructor2 = (Constructor<?>) c2;

				Integer count1 = constructor1.getParameterTypes().length;
				Integer count2 = constructor2.getParameterTypes().length;

				return count1.compareTo(count2);
			}
		});

		Constructor<?> constructor = null;
		for (int i = 0; i < constructors.length; i++) {
			Constructor<?> thisConstructor = constructors[i];
			boolean containsPrimitiveType = false;
			for (Class<?> parameterType : thisConstructor.getParameterTypes()) {
				// A single primitive or String parameter disqualifies a constructor: given (int)
				// and (Foo, Bar), the loop skips the first and picks the second despite its larger
				// count.
				if (parameterType.isPrimitive() || parameterType == String.class) {
					containsPrimitiveType = true;
					break;
				}
			}
			if (!containsPrimitiveType) {
				constructor = thisConstructor;
				break;
			}
		}

		// Reached when there is no public constructor, or when every one takes a primitive or
		// String.
		if (constructor == null) {
			String errorMsg = StringHelper.concat("Unable to find a constructor for type '", type.getName(),
					"' that has all parameters of non-primitive types. (Does it have a public constructor?)");
			throw new ResolutionException(errorMsg);
		}
		return constructor;
	}
}
