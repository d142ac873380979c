package unnamed

import android.widget.SeekBar
import zenvetec.mirror.view.activity.MainActivity

/**
 * The playback bar of a recorded 3D clip: dragging it pauses the playback and shows the frame at
 * the thumb.
 */
class PlaybackSeekBarListener(private val activity: MainActivity) : SeekBar.OnSeekBarChangeListener {

    /**
     * Only drags move the frame; progress set by the playback itself is already on screen. The
     * playback goes on from the dragged frame when it is played again.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            activity.getRotatedPreview().loadFile(progress)
            activity.freezeController?.current = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        activity.resetShutter()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
