// Stand-in for Google UMP's FormError (com.google.android.ump:user-messaging-platform, not served): why a consent request or form failed (errorCode 1 internal, 2 internet, 3 invalid operation, 4 time out).
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
