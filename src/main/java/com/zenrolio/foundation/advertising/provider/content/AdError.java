/*
 * Fixed set of ad failure kinds, each carrying the readable text that dispatchers pass on to show
 * listeners.
 */
package com.zenrolio.foundation.advertising.provider.content;

public enum AdError {

    INTERNAL_ERROR("Internal error"),
    INVALID_REQUEST("Invalid request"),
    NETWORK_ERROR("Network error"),
    NO_FILL("No fill"),
    DISPLAY_TIMEOUT("Display timeout"),

    OTHER("Unidentified error"),

    /**
     * The dispatcher records this in place of a NO_FILL that arrives within its throttling
     * threshold of the request.
     */
    AD_THROTTLED("Ad throttled ");

    private String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
