/*
 * Reaches the action-mode delegate through the owning runnable's target. kind is stored, but both
 * callbacks act as kind 0 regardless of its value.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Listens to the fade-in that a DispatchRunnable2 starts. Kind 0 (action-mode bar, runnable kind
 * 1): the bar is made visible when the fade starts; at its end it is left fully opaque and the
 * fade is dropped.
 */
public final class FadeEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final DispatchRunnable2 owner;
    public final int kind;

    public FadeEndListener(DispatchRunnable2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
        ActionModeDelegate delegate = (ActionModeDelegate) this.owner.target;
        delegate.actionModeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        ActionModeDelegate delegate = (ActionModeDelegate) this.owner.target;
        delegate.actionModeView.setAlpha(1.0f);
        // Detaches itself and then clears the field, so the delegate holds no finished animator
        // and this listener is not called for a later animation.
        delegate.fadeAnimation.setListener(null);
        delegate.fadeAnimation = null;
    }
}
