/*
 * Unchecked error raised when constructor selection, argument resolution or construction fails.
 */
package com.zenrolio.foundation.servicesmanagement.container;

@SuppressWarnings("serial")
public class ResolutionException extends RuntimeException {
	public ResolutionException(String message) {
		super(message);
	}

	public ResolutionException(String message, Throwable cause) {
		super(message, cause);
	}
}
