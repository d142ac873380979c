// Stands in for Fotoapparat's io.fotoapparat.hardware.CameraDevice (library not served): one android.hardware.Camera and what is done with it.
package io.fotoapparat.hardware;

import android.graphics.Rect;
import android.hardware.Camera;

import io.fotoapparat.capability.Capabilities;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.Zoom;
import io.fotoapparat.routine.camera.PreviewResumedListener;
import io.fotoapparat.selector.ResolutionSelectorHelper;
import io.fotoapparat.view.Preview;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Must be used from one thread at a time, between open and close.
 */
public final class CameraDevice {
    public final int cameraId;
    public final LensPosition lensPosition;
    /**
     * Camera.CameraInfo.orientation: how far the sensor image is turned from the device's natural
     * orientation, in degrees.
     */
    public final int sensorOrientation;
    private final Logger logger;
    private Camera camera;
    private Capabilities capabilities;
    private Resolution previewResolution;
    private int displayOrientation;
    private int imageRotation;
    private PreviewResumedListener previewListener;

    CameraDevice(int cameraId, LensPosition lensPosition, int sensorOrientation, Logger logger) {
        this.cameraId = cameraId;
        this.lensPosition = lensPosition;
        this.sensorOrientation = sensorOrientation;
        this.logger = logger;
    }

    public void open() {
        logger.recordMethod();
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            throw new CameraException("Failed to open camera " + cameraId, e);
        }
        if (camera == null) {
            throw new CameraException("Camera " + cameraId + " could not be opened");
        }
        capabilities = Capabilities.from(camera.getParameters());
        logger.log("Camera " + cameraId + " capabilities: " + capabilities);
    }

    public Camera getCamera() {
        return camera;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    /**
     * The size of the frames the camera delivers (sensor orientation, e.g. 1920x1080).
     */
    public Resolution getPreviewResolution() {
        return previewResolution;
    }

    /**
     * The preview size as it appears on screen: turned by 90 degrees when the display shows the
     * frames sideways.
     */
    public Resolution getDisplayedPreviewResolution() {
        return displayOrientation % 180 == 0 ? previewResolution : previewResolution.flipDimensions();
    }

    /**
     * Clockwise degrees that turn a frame or picture upright on the current display.
     */
    public int getImageRotation() {
        return imageRotation;
    }

    /**
     * displayRotation is the display's rotation from its natural orientation in degrees (0, 90,
     * 180, 270). The front camera's preview is mirrored, so its orientation is taken the other way
     * round.
     */
    public void setDisplayRotation(int displayRotation) {
        if (lensPosition == LensPosition.FRONT) {
            imageRotation = (sensorOrientation + displayRotation) % 360;
            displayOrientation = (360 - imageRotation) % 360;
        } else {
            imageRotation = (sensorOrientation - displayRotation + 360) % 360;
            displayOrientation = imageRotation;
        }
        camera.setDisplayOrientation(displayOrientation);
    }

    /**
     * Takes the widest preview size the camera offers.
     */
    public Resolution choosePreviewResolution() {
        List<Resolution> sizes = capabilities.getPreviewResolutions();
        Camera.Parameters parameters = camera.getParameters();
        if (sizes.isEmpty()) {
            Camera.Size current = parameters.getPreviewSize();
            previewResolution = new Resolution(current.width, current.height);
            return previewResolution;
        }
        previewResolution = ResolutionSelectorHelper.Companion.highestResolution(sizes).invoke(sizes);
        parameters.setPreviewSize(previewResolution.width, previewResolution.height);
        camera.setParameters(parameters);
        return previewResolution;
    }

    /**
     * Applies each non-null selector of the configuration; a selector that finds nothing
     * supported leaves that setting unchanged.
     */
    public void updateConfiguration(UpdateConfiguration configuration) {
        logger.recordMethod();
        Camera.Parameters parameters = camera.getParameters();
        if (configuration.focusMode != null) {
            FocusMode mode = configuration.focusMode.invoke(new ArrayList<>(capabilities.getFocusModes()));
            if (mode != null) {
                parameters.setFocusMode(mode.key);
            }
        }
        if (configuration.flashMode != null && parameters.getSupportedFlashModes() != null) {
            Flash flash = configuration.flashMode.invoke(new ArrayList<>(capabilities.getFlashModes()));
            if (flash != null) {
                parameters.setFlashMode(flash.key);
            }
        }
        if (configuration.exposureCompensation != null) {
            Integer exposure = configuration.exposureCompensation.invoke(capabilities.getExposureCompensationRange());
            if (exposure != null) {
                parameters.setExposureCompensation(exposure);
            }
        }
        camera.setParameters(parameters);
    }

    /**
     * level is a fraction of the zoom range, 0 to 1; the step is truncated, so 0.5 of 30 steps is
     * step 15. Nothing happens on a camera without zoom.
     */
    public void setZoom(float level) {
        if (!(capabilities.getZoom() instanceof Zoom.VariableZoom)) {
            return;
        }
        int maxZoom = ((Zoom.VariableZoom) capabilities.getZoom()).getMaxZoom();
        int step = Math.max(0, Math.min(maxZoom, (int) (maxZoom * level)));
        Camera.Parameters parameters = camera.getParameters();
        parameters.setZoom(step);
        camera.setParameters(parameters);
    }

    public void setDisplaySurface(Preview preview) {
        logger.recordMethod();
        try {
            if (preview instanceof Preview.Texture) {
                camera.setPreviewTexture(((Preview.Texture) preview).surfaceTexture);
            } else if (preview instanceof Preview.Surface) {
                camera.setPreviewDisplay(((Preview.Surface) preview).surfaceHolder);
            }
        } catch (IOException e) {
            throw new CameraException("Failed to set the preview surface", e);
        }
    }

    public void startPreview() {
        logger.recordMethod();
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            throw new CameraException("Failed to start the preview", e);
        }
        PreviewResumedListener listener = previewListener;
        if (listener != null) {
            listener.onPreviewResumed();
        }
    }

    public void stopPreview() {
        logger.recordMethod();
        camera.stopPreview();
    }

    /**
     * Told each time the preview starts.
     */
    public void setPreviewListener(PreviewResumedListener listener) {
        this.previewListener = listener;
    }

    /**
     * Focuses (and meters, where supported) on a point of the shown preview; x and y are fractions
     * of the view, 0 to 1 from the top left. The point is turned back from the display orientation
     * (and the front camera's mirroring) into the camera's -1000..1000 area coordinates.
     */
    public void focusOnPoint(float x, float y) {
        logger.recordMethod();
        float viewX = x * 2f - 1f;
        float viewY = y * 2f - 1f;
        if (lensPosition == LensPosition.FRONT) {
            viewX = -viewX;
        }
        double angle = Math.toRadians(displayOrientation);
        float sensorX = (float) (viewX * Math.cos(angle) + viewY * Math.sin(angle));
        float sensorY = (float) (-viewX * Math.sin(angle) + viewY * Math.cos(angle));
        int centerX = Math.round(sensorX * 1000f);
        int centerY = Math.round(sensorY * 1000f);
        // A square of a tenth of each side around the point, kept inside the camera's range.
        int left = Math.max(-1000, Math.min(800, centerX - 100));
        int top = Math.max(-1000, Math.min(800, centerY - 100));
        List<Camera.Area> areas = Collections.singletonList(new Camera.Area(new Rect(left, top, left + 200, top + 200), 1000));
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (capabilities.getMaxFocusAreas() > 0) {
                parameters.setFocusAreas(areas);
            }
            if (capabilities.getMaxMeteringAreas() > 0) {
                parameters.setMeteringAreas(areas);
            }
            boolean canAutoFocus = capabilities.getFocusModes().contains(FocusMode.Auto.INSTANCE);
            if (canAutoFocus) {
                parameters.setFocusMode(FocusMode.Auto.INSTANCE.key);
            }
            camera.setParameters(parameters);
            if (canAutoFocus) {
                camera.cancelAutoFocus();
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera focused) {
                        logger.log("Focus at point " + (success ? "succeeded" : "failed"));
                    }
                });
            }
        } catch (RuntimeException e) {
            // The camera refuses focus requests while the preview is not running.
            logger.log("Focus at point failed: " + e);
        }
    }

    /**
     * Runs then once the camera has auto-focused, or at once when it cannot.
     */
    public void autoFocusThen(final Runnable then) {
        if (!capabilities.getFocusModes().contains(FocusMode.Auto.INSTANCE)) {
            then.run();
            return;
        }
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera focused) {
                    then.run();
                }
            });
        } catch (RuntimeException e) {
            logger.log("Auto focus failed: " + e);
            then.run();
        }
    }

    /**
     * Takes a JPEG picture. The camera stops its preview for that, so the preview is started again
     * once the picture is there.
     */
    public void takePicture(final Camera.PictureCallback jpegCallback) {
        logger.recordMethod();
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                try {
                    taken.startPreview();
                } catch (RuntimeException e) {
                    logger.log("Preview did not restart after the picture: " + e);
                }
                jpegCallback.onPictureTaken(data, taken);
            }
        });
    }

    /**
     * Stops the preview and releases the camera; the device cannot be used afterwards.
     */
    public void close() {
        logger.recordMethod();
        Camera released = camera;
        if (released == null) {
            return;
        }
        camera = null;
        try {
            released.setPreviewCallbackWithBuffer(null);
            released.stopPreview();
        } finally {
            // Marked first, so frame tasks still running see it and stop using the camera.
            CameraDeviceKt.markReleased(released);
            released.release();
        }
    }
}
