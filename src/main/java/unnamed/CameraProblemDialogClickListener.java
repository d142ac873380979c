/*
 * Handles the buttons of a camera-problem dialog: variant 0 logs an exit event and finishes the
 * activity, and any other variant logs a restart event and recreates it. The clicked button index
 * is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class CameraProblemDialogClickListener implements DialogInterface.OnClickListener {
	public final int variant;
	public final CameraActivity activity;

	public CameraProblemDialogClickListener(CameraActivity cameraActivity, int variant) {
		this.variant = variant;
		this.activity = cameraActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (this.variant) {
			case 0:
				Analytics.logEvent("CameraProblemDialogExit");
				this.activity.finish();
				break;
			default:
				Analytics.logEvent("CameraProblemDialogRestart");
				this.activity.recreate();
				break;
		}
	}
}
