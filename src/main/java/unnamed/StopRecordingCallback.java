/*
 * Turns the recorder's stop notice into a coroutine launched in MainActivity's lifecycle scope, so
 * the loading is cancelled if the activity is destroyed.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.parameter.Resolution;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * Hears the end of the 3D recording that RecordingState stops, and loads the recorded frames for
 * playback (CaptureFilesLoader) in the activity's lifecycle scope.
 */
public final class StopRecordingCallback implements Fotoapparat.StopPreviewRecordingCallback {
    public final MainActivity activity;

    public StopRecordingCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * previewSize and rotation describe the saved frames; frameRate is the average number of
     * frames recorded a second, which playback then uses.
     */
    @Override
    public void onRecordingStopped(Resolution previewSize, int rotation, float frameRate) {
        // The loader gets frameRate, previewSize and rotation as the recorder reported them, so
        // playback matches the way the frames were saved; the launch returns at once, and loading
        // runs in the coroutine.
        CoroutineUtils2.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new CaptureFilesLoader(activity, frameRate, previewSize, rotation, null), 3);
    }
}
