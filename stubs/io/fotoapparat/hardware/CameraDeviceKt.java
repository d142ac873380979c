// Stands in for Fotoapparat's io.fotoapparat.hardware.CameraDeviceKt (library not served): which cameras were released.
package io.fotoapparat.hardware;

import android.hardware.Camera;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CameraDeviceKt {

    /**
     * Cameras that CameraDevice.close released; weak, so a released camera can still be collected.
     */
    private static final Set<Camera> releasedCameras = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Camera, Boolean>()));

    private CameraDeviceKt() {
    }

    /**
     * True once the camera has been released through CameraDevice.close; it must not be used then.
     */
    public static boolean isReleased(Camera camera) {
        return releasedCameras.contains(camera);
    }

    static void markReleased(Camera camera) {
        releasedCameras.add(camera);
    }
}
