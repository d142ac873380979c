/*
 * An AnimatorUpdateListener whose behavior is picked by kind, so a ValueAnimator of ints can drive
 * a view's height frame by frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Applies each animated value to view, chosen by kind: 1 sets it as the view's height in pixels.
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public ViewUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 1: {
                ViewGroup.LayoutParams params = this.view.getLayoutParams();
                // The animator must produce Integer values, as ValueAnimator.ofInt does; a float
                // animator throws ClassCastException here.
                params.height = (Integer) animation.getAnimatedValue();
                // Setting the params again makes the view request a layout, so each new height
                // shows.
                this.view.setLayoutParams(params);
                return;
            }
            default:
                // Any kind but 1 fails on the first frame instead of doing nothing.
                throw new IllegalStateException("Unknown update kind " + this.kind);
        }
    }
}
