/*
 * Holds the shared state of edge scrolling for one target view, while a subclass says whether the
 * target can still move and moves it. The per-frame animation runnable reads and updates
 * animating, the two start flags and the ramp in scroller. Scrolling sets both start flags
 * together, and the next frame uses each one once.
 */
package unnamed;

import android.view.View;

/**
 * Scrolls targetView while a drag rests near its edge (as androidx.core's AutoScrollHelper does;
 * its animation runnable is DispatchRunnable2 kind 2, which reposts itself each frame while
 * animating).
 */
public abstract class AutoScroller {
    public final View targetView;
    public final ClampedScroll scroller = new ClampedScroll();
    public boolean animating;
    /**
     * Set when scrolling starts; the next frame starts the ramp.
     */
    public boolean needsAnimationStart;
    /**
     * Set when scrolling starts; the next frame cancels the target's own touch handling once.
     */
    public boolean needsCancel;

    protected AutoScroller(View targetView) {
        this.targetView = targetView;
    }

    /**
     * Whether the target can still scroll in the current direction.
     */
    public abstract boolean shouldAnimate();

    /**
     * Scrolls the target by deltaY pixels.
     */
    public abstract void scrollTargetBy(int deltaY);
}
