/*
 * Converts orientation sensor angles into quarter turns, offset by the display rotation read at
 * construction, and logs a Main/Rotate event with Landscape or Portrait whenever the snapped value
 * changes.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class RotationListener extends OrientationEventListener {
    public int lastOrientation = -1;
    public int rotationOffset;

    public RotationListener(Context context) {
        super(context);
        // Rotations 1, 2 and 3 give offsets of 90, 180 and 270; any other value leaves 0.
        int rotation = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRotation();
        if (rotation != 0) {
            if (rotation == 1) {
                this.rotationOffset = 90;
            } else if (rotation == 2) {
                this.rotationOffset = 180;
            } else {
                if (rotation != 3) {
                    return;
                }
                this.rotationOffset = 270;
            }
        }
    }

    @Override
    public final void onOrientationChanged(int i) {
        if (i == -1) {
            return;
        }
        int i2 = this.rotationOffset;
        if (i2 != 0) {
            i = (i + i2) % 360;
        }
        int i3 = this.lastOrientation;
        // Snap to the nearest quarter turn only after moving at least 50 degrees away.
        if (i3 == -1 || Math.min(Math.abs(i - i3), 360 - Math.abs(i - i3)) >= 50) {
            // Example: last 90, reading 130 is 40 away, so 90 stays and nothing is logged; reading
            // 140 is 50 away and gives (185 / 90) * 90 = 180. The first reading always snaps.
            i3 = (((i + 45) / 90) * 90) % 360;
        }
        if (i3 != this.lastOrientation) {
            boolean z = i3 == 90 || i3 == 270;
            AnalyticsEvent event = EventFactory.create(
                    "Main",
                    "Rotate",
                    new AnalyticsParam("Orientation", z ? "Landscape" : "Portrait", null)
            );
            LogSink.INSTANCE.log(event);
            this.lastOrientation = i3;
        }
    }
}
