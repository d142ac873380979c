/*
 * Connects the clip's seek bar to the main screen: every progress change loads that frame into the
 * rotated preview, and only changes made by the user's drag move the freeze controller's current
 * frame.
 */
package unnamed

import android.widget.SeekBar
import zenvetec.mirror.view.activity.MainActivity

/**
 * The playback bar of a recorded 3D clip: dragging it pauses the playback and shows the frame at
 * the thumb.
 */
class PlaybackSeekBarListener(private val activity: MainActivity) : SeekBar.OnSeekBarChangeListener {

    /**
     * The frame at the thumb is shown, whether the playback or a drag moved it. The playback goes
     * on from a dragged frame when it is played again.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.getRotatedPreview().loadFile(progress)
        if (fromUser) {
            activity.freezeController?.current = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Runs at touch-down, before the first progress change of the drag arrives.
        activity.resetShutter()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
