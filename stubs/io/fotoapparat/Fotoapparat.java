// Stands in for Fotoapparat's io.fotoapparat.Fotoapparat (library not served): drives an android.hardware.Camera for a preview view.
package io.fotoapparat;

import android.content.Context;
import android.hardware.Camera;
import android.view.WindowManager;

import io.fotoapparat.capability.Capabilities;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.hardware.CameraDevice;
import io.fotoapparat.hardware.Device;
import io.fotoapparat.hardware.ExecutorKt;
import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.recorder.PreviewRecorder;
import io.fotoapparat.recorder.PreviewRecorderJpeg;
import io.fotoapparat.result.PendingResult;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraRenderer;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.CameraViewLifecycleListener;
import io.fotoapparat.view.FocalPointSelector;
import io.fotoapparat.view.FocusView;
import io.fotoapparat.view.Preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Opens the selected camera, shows its preview in the renderer, and changes its settings, zoom,
 * recordings and pictures. Camera work runs on the calling thread, which should be the main
 * thread; results and errors are delivered on the main thread.
 */
public final class Fotoapparat {
    public static final Companion Companion = new Companion();

    private final Context context;
    private final CameraRenderer renderer;
    private final FocusView focusView;
    private final boolean asyncFocus;
    private final ScaleType scaleType;
    private final Logger logger;
    private final CameraErrorListener errorListener;
    private final Device device;

    /**
     * The settings asked for so far; applied when the camera opens and on every change.
     */
    private Function1<Iterable<FocusMode>, FocusMode> focusModeSelector =
            SelectorsKt.firstAvailable(FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.autoFocus(),
                    FocusModeSelectorsKt.fixed(), FocusModeSelectorsKt.infinity());
    private Function1<Iterable<Flash>, Flash> flashSelector = FlashSelectorsKt.off();
    private Function1<IntRange, Integer> exposureSelector;
    /**
     * The zoom fraction asked for, or -1 for none yet.
     */
    private float zoomLevel = -1f;

    private CameraDevice cameraDevice;
    private boolean previewRunning;
    private PreviewRecorder recorder;

    Fotoapparat(FotoapparatBuilder builder) {
        this.context = builder.context;
        this.renderer = builder.renderer;
        this.focusView = builder.focusView;
        this.asyncFocus = builder.asyncFocus;
        this.scaleType = builder.scaleType;
        this.logger = builder.logger;
        this.errorListener = builder.cameraErrorListener;
        this.device = new Device(logger, builder.lensPosition);
    }

    public static final class Companion {
        private Companion() {
        }

        public FotoapparatBuilder with(Context context) {
            return new FotoapparatBuilder(context);
        }
    }

    /**
     * Gets each recorded preview frame as it is saved.
     */
    public interface FrameCapturedCallback {
        void onFrameCaptured();

        void onCaptureError();
    }

    /**
     * Told once a recording has stopped, with the recorded frames' size and the rotation that
     * turns them upright.
     */
    public interface StopPreviewRecordingCallback {
        /** frameRate: the frames recorded a second, on average. */
        void onRecordingStopped(Resolution previewSize, int rotation, float frameRate);
    }

    /**
     * Opens the camera and starts the preview as soon as the renderer's surface exists. The result
     * is true once the camera is open, false when it could not be opened; in that case the error
     * listener is told too.
     */
    public PendingResult<Boolean> start() {
        // Fotoapparat's own start() returns nothing and opens the camera on its camera thread,
        // while this stub returns whether the camera opened.
        logger.recordMethod();
        if (cameraDevice != null) {
            return PendingResult.completed(Boolean.TRUE, logger);
        }
        try {
            CameraDevice camera = device.selectCamera();
            camera.open();
            cameraDevice = camera;
            camera.setDisplayRotation(displayRotation());
            camera.choosePreviewResolution();
            applyConfiguration(camera);
            if (zoomLevel >= 0f) {
                camera.setZoom(zoomLevel);
            }
            renderer.setScaleType(scaleType);
            renderer.setPreviewResolution(camera.getDisplayedPreviewResolution());
            if (renderer instanceof CameraView) {
                ((CameraView) renderer).setLifecycleListener(new RendererLifecycle());
            }
            startPreviewIfSurfaceReady();
            if (focusView != null) {
                focusView.setFocalPointListener(new FocalPointSelector.FocalPointListener() {
                    @Override
                    public void onFocalPoint(float x, float y) {
                        CameraDevice current = cameraDevice;
                        if (current != null && previewRunning) {
                            current.focusOnPoint(x, y);
                        }
                    }
                });
            }
            return PendingResult.completed(Boolean.TRUE, logger);
        } catch (RuntimeException e) {
            closeCamera();
            reportError(e instanceof CameraException ? (CameraException) e : new CameraException("Failed to start the camera", e));
            return PendingResult.completed(Boolean.FALSE, logger);
        }
    }

    /**
     * Stops a running recording and the preview and releases the camera. start() may be called
     * again afterwards.
     */
    public void stop() {
        logger.recordMethod();
        recorder = null;
        if (focusView != null) {
            focusView.setFocalPointListener(null);
        }
        if (renderer instanceof CameraView) {
            ((CameraView) renderer).setLifecycleListener(null);
        }
        closeCamera();
    }

    /**
     * The open camera's capabilities; a failed result (callbacks get null) when the camera is not
     * open.
     */
    public PendingResult<Capabilities> getCapabilities() {
        logger.recordMethod();
        CameraDevice camera = cameraDevice;
        if (camera == null) {
            return PendingResult.failed(new IllegalStateException("The camera is not open"), logger);
        }
        return PendingResult.completed(camera.getCapabilities(), logger);
    }

    /**
     * Remembers the non-null selectors and applies them to the open camera.
     */
    public void updateConfiguration(UpdateConfiguration configuration) {
        logger.recordMethod();
        if (configuration.focusMode != null) {
            focusModeSelector = configuration.focusMode;
        }
        if (configuration.flashMode != null) {
            flashSelector = configuration.flashMode;
        }
        if (configuration.exposureCompensation != null) {
            exposureSelector = configuration.exposureCompensation;
        }
        CameraDevice camera = cameraDevice;
        if (camera != null) {
            try {
                camera.updateConfiguration(configuration);
            } catch (RuntimeException e) {
                reportError(new CameraException("Failed to update the camera configuration", e));
            }
        }
    }

    /**
     * level is a fraction of the camera's zoom range, 0 to 1. It is kept and applied again when
     * the camera opens.
     */
    public void setZoom(float level) {
        logger.recordMethod();
        zoomLevel = Math.max(0f, Math.min(1f, level));
        CameraDevice camera = cameraDevice;
        if (camera != null) {
            try {
                camera.setZoom(zoomLevel);
            } catch (RuntimeException e) {
                reportError(new CameraException("Failed to set the zoom", e));
            }
        }
    }

    /**
     * Takes a picture with the open camera; without asyncFocus the camera auto-focuses first.
     */
    public PhotoResult takePicture() {
        logger.recordMethod();
        final PendingResult<byte[]> jpeg = new PendingResult<>(logger);
        final CameraDevice camera = cameraDevice;
        if (camera == null) {
            jpeg.fail(new IllegalStateException("The camera is not open"));
            return new PhotoResult(jpeg, 0);
        }
        final Camera.PictureCallback callback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                if (data == null) {
                    jpeg.fail(new IllegalStateException("The camera returned no picture"));
                } else {
                    jpeg.complete(data);
                }
            }
        };
        Runnable take = new Runnable() {
            @Override
            public void run() {
                try {
                    camera.takePicture(callback);
                } catch (RuntimeException e) {
                    jpeg.fail(e);
                }
            }
        };
        if (asyncFocus) {
            take.run();
        } else {
            camera.autoFocusThen(take);
        }
        return new PhotoResult(jpeg, camera.getImageRotation());
    }

    /**
     * Saves preview frames as numbered JPEG files in destFolder until stopRecording. Throws when
     * the camera is not open.
     */
    public void startRecording(String destFolder, FrameCapturedCallback callback) {
        logger.recordMethod();
        CameraDevice camera = cameraDevice;
        if (camera == null) {
            throw new IllegalStateException("The camera is not open");
        }
        // A recording's rotation counts anticlockwise: its player (RotatedImageView) turns the
        // frames clockwise by 360 less it.
        int rotation = (360 - camera.getImageRotation()) % 360;
        PreviewRecorder newRecorder = new PreviewRecorderJpeg(camera.getCamera(), rotation, camera.getPreviewResolution());
        newRecorder.startPreviewRecording(destFolder, callback);
        recorder = newRecorder;
    }

    /**
     * Stops the recording; callback is told once the frames being saved are written. Without a
     * recording nothing happens.
     */
    public void stopRecording(StopPreviewRecordingCallback callback) {
        logger.recordMethod();
        PreviewRecorder current = recorder;
        recorder = null;
        if (current != null) {
            current.stopPreviewRecording(callback);
        }
    }

    private void applyConfiguration(CameraDevice camera) {
        camera.updateConfiguration(UpdateConfiguration.Companion.builder()
                .focusMode(focusModeSelector)
                .flash(flashSelector)
                .exposureCompensation(exposureSelector)
                .build());
    }

    /**
     * The surface may not exist yet (a TextureView before it is shown); then the renderer's
     * lifecycle listener starts the preview later.
     */
    private void startPreviewIfSurfaceReady() {
        CameraDevice camera = cameraDevice;
        if (camera == null || previewRunning) {
            return;
        }
        Preview preview = renderer.getPreview();
        if (preview == null || (preview instanceof Preview.Surface && !((Preview.Surface) preview).surfaceHolder.getSurface().isValid())) {
            logger.log("Preview surface not ready yet");
            return;
        }
        camera.setDisplaySurface(preview);
        camera.startPreview();
        previewRunning = true;
    }

    private void closeCamera() {
        CameraDevice camera = cameraDevice;
        cameraDevice = null;
        previewRunning = false;
        device.clearSelectedCamera();
        if (camera != null) {
            try {
                camera.close();
            } catch (RuntimeException e) {
                logger.log("Failed to close the camera: " + e);
            }
        }
    }

    private void reportError(final CameraException e) {
        logger.log("Camera error: " + e);
        final CameraErrorListener listener = errorListener;
        if (listener != null) {
            ExecutorKt.executeMainThread(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    listener.onError(e);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The display's rotation in degrees (0, 90, 180 or 270).
     */
    private int displayRotation() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        return windowManager.getDefaultDisplay().getRotation() * 90;
    }

    private final class RendererLifecycle implements CameraViewLifecycleListener {
        @Override
        public void onCreated(CameraView cameraView) {
            try {
                startPreviewIfSurfaceReady();
            } catch (RuntimeException e) {
                reportError(e instanceof CameraException ? (CameraException) e : new CameraException("Failed to start the preview", e));
            }
        }

        @Override
        public void onDestroyed() {
            CameraDevice camera = cameraDevice;
            if (camera != null && previewRunning) {
                camera.stopPreview();
            }
            previewRunning = false;
        }
    }
}
