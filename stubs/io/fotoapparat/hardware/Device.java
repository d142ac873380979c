// Stands in for Fotoapparat's io.fotoapparat.hardware.Device (library not served): finds the camera the lens selector asks for.
package io.fotoapparat.hardware;

import android.hardware.Camera;

import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.LensPosition;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Device {
    private final Logger logger;
    private final Function1<Iterable<LensPosition>, LensPosition> lensPositionSelector;
    private CameraDevice selectedCamera;

    public Device(Logger logger, Function1<Iterable<LensPosition>, LensPosition> lensPositionSelector) {
        this.logger = logger;
        this.lensPositionSelector = lensPositionSelector;
    }

    /**
     * Lists the device's cameras (Camera.getCameraInfo), lets the selector pick a lens position and
     * takes the first camera facing that way. Throws when the selector picks none, e.g. front() on
     * a device with only a back camera.
     */
    public CameraDevice selectCamera() {
        int count = Camera.getNumberOfCameras();
        List<CameraDevice> cameras = new ArrayList<>();
        List<LensPosition> positions = new ArrayList<>();
        for (int id = 0; id < count; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            LensPosition position = LensPosition.fromFacing(info.facing);
            cameras.add(new CameraDevice(id, position, info.orientation, logger));
            if (!positions.contains(position)) {
                positions.add(position);
            }
        }
        LensPosition wanted = lensPositionSelector.invoke(positions);
        if (wanted != null) {
            for (CameraDevice camera : cameras) {
                if (camera.lensPosition == wanted) {
                    logger.log("Selected camera " + camera.cameraId + " (" + wanted + ")");
                    selectedCamera = camera;
                    return camera;
                }
            }
        }
        throw new CameraException("No camera for the selected lens position; the device has " + positions);
    }

    /**
     * The camera chosen by selectCamera, or null before it or after clearSelectedCamera.
     */
    public CameraDevice getSelectedCamera() {
        // This stub returns null before a selection, unlike Fotoapparat, where getSelectedCamera
        // throws then.
        return selectedCamera;
    }

    public void clearSelectedCamera() {
        selectedCamera = null;
    }

    /**
     * Runs block with the selected camera; throws when none is selected yet.
     */
    public void awaitSelectedCamera(Function1<? super CameraDevice, Unit> block) {
        CameraDevice camera = selectedCamera;
        // This stub throws at once when no camera is selected, unlike Fotoapparat, where
        // awaitSelectedCamera suspends until a camera has been selected.
        if (camera == null) {
            throw new IllegalStateException("No camera has been selected");
        }
        block.invoke(camera);
    }
}
