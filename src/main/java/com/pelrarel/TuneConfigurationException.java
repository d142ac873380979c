/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.pelrarel;

public class TuneConfigurationException extends RuntimeException {
    public TuneConfigurationException(String message) {
        super(message);
    }
}
