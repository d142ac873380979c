/*
 * Plays a 400 ms accelerating animation that shrinks a view to zero scale while fading it out,
 * pivoting on the center of another view's visible screen area. When the animator ends, scale,
 * alpha and pivot are reset, so the view is drawn at full size and opacity again.
 */
package zenvetec.mirror.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewScaleOutAnimation {
    public static final void animateHideTo(View targetView, View moveToView) {
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        Intrinsics.checkNotNullParameter(moveToView, "moveToView");

        Rect rect = new Rect();
        moveToView.getGlobalVisibleRect(rect, new Point());

        targetView.setScaleX(1.0f);
        targetView.setScaleY(1.0f);
        targetView.setAlpha(1.0f);

        // Pivot values are in targetView's own coordinates, while the rectangle is in screen
        // coordinates; a moveToView rectangle of (100, 200, 300, 400) gives a pivot of (200, 300).
        targetView.setPivotX(rect.centerX());
        targetView.setPivotY(rect.centerY());

        PropertyValuesHolder hideAnimationX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.0f);
        PropertyValuesHolder hideAnimationY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.0f);
        PropertyValuesHolder alphaAnimator = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView, hideAnimationX, hideAnimationY, alphaAnimator);

        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.setDuration(400);
        // onAnimationEnd also fires after a cancel, so the reset below runs however the animation
        // stops.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");

                Intrinsics.checkNotNullParameter(targetView, "view");
                targetView.setScaleX(1.0f);
                targetView.setScaleY(1.0f);
                targetView.setAlpha(1.0f);

                // A pivot of 0, 0 is the view's top-left corner.
                targetView.setPivotX(0.0f);
                targetView.setPivotY(0.0f);
            }
        });

        objectAnimator.start();
    }
}
