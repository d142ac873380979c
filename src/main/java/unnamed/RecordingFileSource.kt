package unnamed

import android.widget.SeekBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import zenvetec.mirror.free.R

/**
 * The screen that plays back the frames of a recording. Minimal form for its one built caller
 * (FunctionDispatcher kind 13, which moves the seek bar as playback advances): only the seek bar.
 */
open class RecordingFileSource : Fragment() {
    /** The playback seek bar of this screen's view; looked up on first use, after the view exists. */
    @JvmField
    val seekBar: Lazy<SeekBar> = lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<SeekBar>(requireView(), R.id.seek_bar_playback)
    }
}
