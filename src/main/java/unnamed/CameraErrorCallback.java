/*
 * Bridges the camera library's error callback to the preview, handing each CameraException it
 * reports on with one fixed message.
 */
package unnamed;

import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;

import zenvetec.mirror.view.custom.Preview;

/**
 * Reports the camera's errors through the preview, which marks the camera as failed.
 */
public final class CameraErrorCallback implements CameraErrorListener {
    public final Preview preview;
    /**
     * The variant number the caller passes; this class has the one behaviour only.
     */
    public final int kind;

    public CameraErrorCallback(Preview preview, int kind) {
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public void onError(CameraException e) {
        // Every error gets the same message, so only the exception itself tells one failure from
        // another.
        this.preview.logCameraError("Camera error", e);
    }
}
