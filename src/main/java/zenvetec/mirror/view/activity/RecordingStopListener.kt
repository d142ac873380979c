/*
 * Runs once preview recording stops. It lists the entries in the "capture" cache folder, sorted by
 * name. If there are none, the state manager gets a back event and nothing else happens. Otherwise
 * the entries are loaded into the rotated preview image with the preview size and rotation, and
 * the seek bar is given one step per entry. A CountdownController then moves the seek bar at the
 * frame-rate interval, and the state manager moves on with a settings event. All of this runs
 * inside a coroutine started with launch.
 */
package zenvetec.mirror.view.activity

import android.view.View
import androidx.core.net.k
import io.fotoapparat.Fotoapparat
import io.fotoapparat.parameter.Resolution
import java.io.File
import kotlinx.coroutines.launch
import zenvetec.mirror.MirrorApplication
import zenvetec.mirror.utils.file.DirectoryFilter
import zenvetec.mirror.utils.file.FileNameComparator
import zenvetec.mirror.view.CountdownController
import zenvetec.mirror.view.activity.mainactivity.ViewEvent

class RecordingStopListener(val activity: MainActivity) : Fotoapparat.StopPreviewRecordingCallback {
    override fun onRecordingStopped(previewSize: Resolution, rotation: Int, frameRate: Float) {
        k(activity).launch {
            // Recorded frames are written to the "capture" folder of the cache directory
            val recordingsFolder = File(
                MirrorApplication.getApp().externalCacheDir ?: MirrorApplication.getApp().cacheDir,
                "capture"
            )
            // Creates the folder if it is missing before it is listed.
            recordingsFolder.mkdirs()
            // maxDepth(1) limits the walk to the folder and its direct children. DirectoryFilter
            // decides which entries count, and FileNameComparator sets their playback order.
            val recordedFiles = recordingsFolder
                .walkTopDown()
                .maxDepth(1)
                .filter(DirectoryFilter)
                .sortedWith(FileNameComparator())
                .toList()
            // With nothing recorded, the back event leaves the current state, and the preview,
            // seek bar and controller below are never set up.
            if (recordedFiles.isEmpty()) {
                with(activity.stateManager) {
                    this.currentState = currentState.transition(ViewEvent.BackEvent())
                }
                return@launch
            }
            activity.pendingRequest = 0
            activity.getRotatedPreviewImage().apply {
                previewWidth = previewSize.width
                previewHeight = previewSize.height
                imageRotation = rotation
                setRecordedFiles(recordedFiles)
                visibility = View.VISIBLE
            }
            // This is the index of the last entry, so 30 entries give a seek bar range of 0..29.
            // The empty case has already returned, so the value is never -1.
            val maxProgress = recordedFiles.size - 1
            activity.getSeekBar().apply {
                max = maxProgress
                progress = 0
            }
            // The controller is kept on the activity. Each value it produces from 0 to maxProgress
            // moves the seek bar, and it does nothing when it completes.
            activity.playbackController = CountdownController(
                initialValue = 0,
                targetValue = maxProgress,
                interval = frameRate,
                onNext = { progress ->
                    activity.getSeekBar().progress = progress
                },
                onComplete = {
                }
            )
            with(activity.stateManager) {
                this.currentState = currentState.transition(ViewEvent.SettingsEvent())
            }
        }
    }

}
