// Stands in for Fotoapparat's io.fotoapparat.exception.camera.CameraException (library not served).
package io.fotoapparat.exception.camera;

/**
 * A camera could not be found, opened or driven.
 */
public class CameraException extends RuntimeException {
    public CameraException(String message) {
        super(message);
    }

    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
