/*
 * On every animator frame, sets the border's frame paint to the animated colour and asks the
 * border to redraw. The listener keeps no colour of its own; each frame reads it from the
 * animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import zenvetec.mirror.view.PreviewBorder;

/**
 * Paints the preview border in each colour of its colour animation.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PreviewBorder border;
    /**
     * The variant number the caller passes; this class has the one behaviour only.
     */
    public final int kind;

    public ColorUpdateListener(PreviewBorder border, int kind) {
        this.border = border;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator runs on ArgbEvaluator, so its values are boxed ARGB ints.
        this.border.framePaint.setColor((Integer) animator.getAnimatedValue());
        // The paint change only shows once the border draws again, so it is invalidated on every
        // frame.
        this.border.invalidate();
    }
}
