/*
 * Both callbacks pass their work to runOnUiThread, so framesRecorded and the state manager are
 * only touched on the main thread, whichever recorder thread reports.
 */
package unnamed;

import android.widget.Toast;

import io.fotoapparat.Fotoapparat;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * Hears the 3D recording that Mirror3dState starts. Frames are counted in the activity's
 * framesRecorded; if recording cannot run, the user is told and the screen goes back to the 3D
 * mode. The recorder calls from its own threads, so the work is posted to the main thread.
 */
public final class StartRecordingCallback implements Fotoapparat.FrameCapturedCallback {
    public final MainActivity activity;

    public StartRecordingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrameCaptured() {
        // The non-atomic ++ runs inside the posted runnable, so it stays on one thread: ten
        // captured frames make ten posts, and framesRecorded rises by ten.
        activity.runOnUiThread(() -> activity.framesRecorded++);
    }

    /**
     * Also called directly when starting the recorder throws; posting lets the state change to
     * recording finish before it is undone here.
     */
    @Override
    public void onCaptureError() {
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, R.string.appearance_processing_failed, Toast.LENGTH_LONG).show();
            MirrorStateManager stateManager = activity.stateManager;
            // stateManager may still be null when the error arrives; then only the toast is shown.
            if (stateManager != null) {
                // Setting mirror3dState leaves the recording state and returns the screen to the
                // 3D mode.
                stateManager.setCurrentState(stateManager.mirror3dState);
            }
        });
    }
}
