/*
 * Holds a shared ValueAnimator in a public static field that can be replaced; it is created when
 * the class loads.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * The one height animation of the app: starting a new one replaces (and first cancels) the one
 * held here.
 */
public final class HeightAnimation {
    public static ValueAnimator animator = new ValueAnimator();

    private HeightAnimation() {
    }
}
