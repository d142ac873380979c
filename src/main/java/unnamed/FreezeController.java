/*
 * Frame-index stepper on the main looper. play posts the first run after startDelay; each run
 * hands the current index to onFrame and reposts itself; pause removes the pending run. run checks
 * isPlaying first, so a run already queued when pause is called does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Plays the frames of a 3D recording: steps a frame index from first to last at fps steps a
 * second on the main thread, handing each index to onFrame. At the last index playback stops and
 * onComplete runs; the next play starts from the first frame again.
 */
public final class FreezeController implements Runnable {
    public final int first;
    public final int last;
    public final float fps;
    public final Function1 onFrame;
    public final Function0 onComplete;
    /**
     * Milliseconds between play() and the first step.
     */
    public final float startDelay;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The next index to hand to onFrame; it starts at first.
     */
    public int current;
    public boolean isPlaying;

    public FreezeController(int first, int last, float fps, Function1 onFrame, Function0 onComplete, float startDelay) {
        this.first = first;
        this.last = last;
        this.fps = fps;
        this.onFrame = onFrame;
        this.onComplete = onComplete;
        this.startDelay = startDelay;
        this.current = first;
    }

    /**
     * Bit 32 of defaults means no start delay was given, so playback starts at once.
     */
    public FreezeController(int first, int last, float fps, Function1 onFrame, Function0 onComplete, float startDelay, int defaults, DefaultConstructorMarker marker) {
        this(first, last, fps, onFrame, onComplete, (defaults & 32) != 0 ? 0.0F : startDelay);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void play() {
        // While playing, further play calls post nothing, so runs never double up.
        if (isPlaying) {
            return;
        }
        // After a finished playback current equals last, so it goes back to first. A pause below
        // last resumes at the paused index.
        if (current >= last) {
            current = first;
        }
        isPlaying = true;
        handler.postDelayed(this, (long) startDelay);
    }

    /**
     * Stops at the current frame; play() continues from there.
     */
    public void pause() {
        isPlaying = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!isPlaying) {
            return;
        }
        // The last index is shown too: with first 0 and last 3, onFrame gets 0, 1, 2 and 3, and
        // then onComplete runs.
        onFrame.invoke(current);
        if (current >= last) {
            isPlaying = false;
            onComplete.invoke();
            return;
        }
        current++;
        // 15 fps gives a step every 66 ms; a rate of 0 or less steps once a second.
        long step = fps > 0.0F ? (long) (1000.0F / fps) : 1000L;
        handler.postDelayed(this, step);
    }
}
