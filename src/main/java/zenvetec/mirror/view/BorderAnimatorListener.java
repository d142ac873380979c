/*
 * Drives PreviewBorder animations from a ValueAnimator. Action 0 moves each edge of the border
 * between the transition's start and target insets by the animated fraction, rebuilds the rounded
 * path with the matching corner radius and invalidates the view. Any other action sets the
 * animated Integer as the border paint's colour.
 */
package zenvetec.mirror.view;

import android.animation.ValueAnimator;
import android.graphics.Path;

public final class BorderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final PreviewBorder border;

    /**
     * n selects the behaviour: 0 animates the geometry and any other value animates the colour.
     */
    public BorderAnimatorListener(PreviewBorder border, int n) {
        this.action = n;
        this.border = border;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.action) {
            default: {
                // The animator must produce Integer values here, or the cast throws.
                this.border.borderPaint.setColor(((Integer)valueAnimator.getAnimatedValue()).intValue());
                return;
            }
            case 0: {
                PreviewBorder previewBorder = this.border;
                // The fraction f2 must come from an animator that produces Float values.
                float f2 = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                PreviewBorder.BorderTransition transition = previewBorder.transition;
                // each edge moves from its start towards its target value
                int leftDirection = transition.from.left > transition.to.left ? -1 : 1;
                // Left and top are offsets added to the view's own edge. For example, from.left 0
                // and to.left 40 at f2 0.5 give 20 + getLeft().
                float left = Math.abs(transition.from.left - transition.to.left) * f2 * leftDirection + transition.from.left + (float)previewBorder.getLeft();
                int topDirection = transition.from.top > transition.to.top ? -1 : 1;
                float top = Math.abs(transition.from.top - transition.to.top) * f2 * topDirection + transition.from.top + (float)previewBorder.getTop();
                int rightDirection = transition.from.right > transition.to.right ? -1 : 1;
                // Right and bottom are insets subtracted from the view's right and bottom edges,
                // so a growing value pulls that edge inward.
                float right = (float)previewBorder.getRight() - (Math.abs(transition.from.right - transition.to.right) * f2 * rightDirection + transition.from.right);
                int bottomDirection = transition.from.bottom > transition.to.bottom ? -1 : 1;
                float bottom = (float)previewBorder.getBottom() - (Math.abs(transition.from.bottom - transition.to.bottom) * f2 * bottomDirection + transition.from.bottom);
                previewBorder.borderRect.set(left, top, right, bottom);
                previewBorder.borderPath.reset();
                // The same radiusAt(f2) value is used for both the x and y corner radii.
                previewBorder.borderPath.addRoundRect(previewBorder.borderRect, previewBorder.transition.radiusAt(f2), previewBorder.transition.radiusAt(f2), Path.Direction.CW);
                previewBorder.invalidate();
            }
        }
    }
}
