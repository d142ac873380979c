/*
 * An unchecked IllegalStateException carrying only a message and adding no fields.
 */
package com.zenrolio.foundation.android.userinteraction.utils;

public final class ConfigurationMissingException extends IllegalStateException {

    public ConfigurationMissingException(String message) {

        super(message);
    }
}
