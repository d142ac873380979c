// Stands in for Fotoapparat's io.fotoapparat.error.CameraErrorListener (library not served).
package io.fotoapparat.error;

import io.fotoapparat.exception.camera.CameraException;

/**
 * Told on the main thread when the camera fails.
 */
public interface CameraErrorListener {
    void onError(CameraException e);
}
