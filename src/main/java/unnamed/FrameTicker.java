/*
 * Self-repeating main-thread runnable. It never starts itself: the caller runs or posts it once,
 * and it reposts itself while nextFrame returns true.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Drives a FrameAnimation on the main thread: each run shows the next frame and schedules the
 * following run frameDelay milliseconds later, until the animation ends.
 */
public final class FrameTicker implements Runnable {
    public final FrameAnimation animation;
    public final long frameDelay;
    /**
     * The main looper makes every nextFrame call run on the main thread, where view changes must
     * happen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FrameTicker(FrameAnimation animation, long frameDelay) {
        this.animation = animation;
        this.frameDelay = frameDelay;
    }

    @Override
    public void run() {
        if (this.animation.nextFrame()) {
            // The delay is the fixed frameDelay; the animation's frameRate and speedFactor are not
            // read here.
            this.handler.postDelayed(this, this.frameDelay);
        }
    }
}
