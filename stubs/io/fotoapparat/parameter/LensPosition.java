// Stands in for Fotoapparat's lens position (library not served): which way a camera faces.
package io.fotoapparat.parameter;

import android.hardware.Camera;

public enum LensPosition {
    FRONT,
    BACK,
    EXTERNAL;

    /**
     * From Camera.CameraInfo.facing; a value other than front or back counts as external.
     */
    public static LensPosition fromFacing(int facing) {
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return FRONT;
        }
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return BACK;
        }
        return EXTERNAL;
    }
}
