/*
 * Unchecked error for invalid configuration, such as changing registrations after the container is
 * locked.
 */
package com.zenrolio.foundation.servicesmanagement.container;

@SuppressWarnings("serial")
public class RegistrationException extends RuntimeException {
	public RegistrationException(String msg) {
		super(msg);
	}

	public RegistrationException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
