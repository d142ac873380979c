package unnamed

import android.widget.SeekBar
import zenvetec.mirror.free.R

/**
 * The seek bar of a 3D set's viewer page (kind 0, the only one): the frame at the thumb is shown,
 * whether the playback or a drag moved it. A drag pauses the playback, which goes on from the
 * dragged frame when it is played again.
 */
class SeekBarListener(private val recording: RecordingFileSource, private val kind: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        recording.previewView.loadFile(progress)
        if (fromUser) {
            (recording.state.value as FreezeController).current = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        val state = recording.state.value as FreezeController
        if (state.isPlaying) {
            state.pause()
            recording.playButton.value.setImageResource(R.drawable.ic_play_drawable)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
