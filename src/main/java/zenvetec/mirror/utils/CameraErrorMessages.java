/*
 * Holds two fixed error message texts, one for a camera lookup failure and one for a preview start
 * failure.
 */
package zenvetec.mirror.utils;

public final class CameraErrorMessages {
    public static final String[] errorMessages = new String[]{
            "Device has no camera for the desired lens position(s)",
            "Failed to start preview for camera with lens position"
    };
}
