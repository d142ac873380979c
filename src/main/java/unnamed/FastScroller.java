/*
 * Holds only fields: an animator running from 0 to 1, and animationState, which starts at 0.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * The show/hide fade of a list's fast-scroll bar (recyclerview's FastScroller keeps it package
 * private). animationState: 0 hidden, 1 fading in, 2 visible, 3 fading out; DispatchRunnable2
 * kind 8 starts the fade out.
 */
public class FastScroller {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;
}
