/*
 * Immutable status that can only be built through the static factories, because the constructor is
 * private. Consumers read the type, and use the message for display.
 */
package com.zenrolio.foundation.advertising.mediation;

/**
 * One step in an ad's life (requesting, received, failed, showing, dismissing), with an optional
 * message.
 */
public final class AdStatus {
    /**
     * The declaration order follows an ad's usual life, but nothing here enforces the transitions.
     */
    public enum Type {
        REQUESTING,
        RECEIVED,
        FAILED,
        SHOWING,
        DISMISSING
    }

    private final Type type;
    private final String message;

    private AdStatus(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    public static AdStatus requesting() {
        return new AdStatus(Type.REQUESTING, null);
    }

    public static AdStatus received() {
        return new AdStatus(Type.RECEIVED, null);
    }

    public static AdStatus failed() {
        return new AdStatus(Type.FAILED, null);
    }

    /**
     * failed() and failed(null) both give a FAILED status without a message.
     */
    public static AdStatus failed(String message) {
        return new AdStatus(Type.FAILED, message);
    }

    public static AdStatus showing() {
        return new AdStatus(Type.SHOWING, null);
    }

    public static AdStatus dismissing() {
        return new AdStatus(Type.DISMISSING, null);
    }

    public Type getType() {
        return type;
    }

    /**
     * The message, or an empty string when the status has none.
     */
    public String getFormattedMessage() {
        // Lets callers concatenate the message without a null check.
        return message == null ? "" : message;
    }

    @Override
    public String toString() {
        // For example, failed("No fill") prints "FAILED: No fill" and requesting() prints
        // "REQUESTING".
        return message == null ? type.name() : type.name() + ": " + message;
    }
}
