/*
 * Converts raw sensor degrees into snapped 0, 90, 180 or 270 orientations relative to the display
 * rotation read at construction. It sends a Main Rotate event each time the snapped value changes.
 */
package zenvetec.mirror.utils;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.zenrolio.foundation.analytics.EventParameter;

/**
 * Logs an analytics event whenever the device turns to another quarter orientation.
 */
public class OrientationTracker extends OrientationEventListener {

    public OrientationTracker(Context context) {
        super(context);

        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0: rotationOffset = 0; break;
            case Surface.ROTATION_90: rotationOffset = 90; break;
            case Surface.ROTATION_180: rotationOffset = 180; break;
            case Surface.ROTATION_270: rotationOffset = 270; break;
        }
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }

        if (rotationOffset != 0) {
            // Example: an offset of 90 and a sensor reading of 300 give 30.
            degrees = (degrees + rotationOffset) % 360;
        }

        // A new value is taken only on the first reading, or when the wrap-around distance from
        // the last value reaches 50 degrees; with a last value of 0, a reading of 340 gives
        // min(340, 20) = 20 and keeps 0.
        boolean changed = lastOrientation == ORIENTATION_UNKNOWN || Math.min(Math.abs(degrees - lastOrientation), 360 - Math.abs(degrees - lastOrientation)) >= 50;
        int orientation = lastOrientation;
        if (changed) {
            // Rounds to the nearest quarter turn: 50 gives (95 / 90) * 90 = 90, and 340 gives 360
            // % 360 = 0.
            orientation = 90 * ((degrees + 45) / 90) % 360;
        }
        if (orientation == lastOrientation) {
            return;
        }

        boolean isLandscape =  orientation == 90 || orientation == 270;
        AnalyticsHelper.sendEvent(AnalyticsHelper.event("Main", "Rotate",
                new EventParameter<>("Orientation", isLandscape ? "Landscape" : "Portrait")));
        lastOrientation = orientation;
    }

    public int rotationOffset = 0;
    public int lastOrientation = -1;
}
