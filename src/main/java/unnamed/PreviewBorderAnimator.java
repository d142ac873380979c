/*
 * Animator update listener used for two views and chosen by kind. Kind 0 reshapes a
 * PreviewBorder's rounded frame from the animated value. Any other kind passes the animator to
 * ShutterButton.applyAnimatedPadding.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import zenvetec.mirror.view.PreviewBorder;
import zenvetec.mirror.view.custom.ShutterButton;

public final class PreviewBorderAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View target;

    public PreviewBorderAnimator(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        View view = this.target;
        switch (kind) {
            case 0: {
                PreviewBorder border = (PreviewBorder) view;
                int i = PreviewBorder.DEFAULT_VALUE;
                // The animator must produce Float values, otherwise this cast throws
                // ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                RectF rectF = border.frameRect;
                // Each inset is measured inward from its edge: with a width of 1080 and a right
                // inset of 20, the right edge is 1060.
                rectF.set(border.colorTransition.leftInset(floatValue),
                        border.colorTransition.topInset(floatValue),
                        ((float) border.getWidth()) - border.colorTransition.rightInset(floatValue),
                        ((float) border.getHeight()) - border.colorTransition.bottomInset(floatValue));
                Path path = border.framePath;
                // Resetting first means the path holds only the newest rounded rectangle.
                path.reset();
                // The same radius is used for x and y, so the corners are circular.
                path.addRoundRect(rectF, border.colorTransition.cornerRadius(floatValue), border.colorTransition.cornerRadius(floatValue), Path.Direction.CW);
                // Requests a redraw so the new rectangle and path are drawn on the next frame.
                border.invalidate();
                return;
            }
            default:
                ShutterButton.applyAnimatedPadding((ShutterButton) view, valueAnimator);
                return;
        }
    }
}
