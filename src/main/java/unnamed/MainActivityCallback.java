/*
 * A one-argument callback that passes a frame index on to the activity's playback seek bar.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * Callbacks into MainActivity that take one value. Kind 1 receives the frame index of the 3D
 * playback (FreezeController) and moves the playback seek bar to it; the seek bar's listener
 * then shows that frame.
 */
public final class MainActivityCallback implements Function1<Object, Unit> {
    public final MainActivity activity;
    public final int kind;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Every kind moves the seek bar. value must be an Integer, or the cast throws.
        activity.getPlaybackSeekBar().setProgress((Integer) value);
        return Unit.INSTANCE;
    }
}
