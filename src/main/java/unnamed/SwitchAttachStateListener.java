/*
 * A one-shot attach listener; the action is chosen by kind and the target is cast only on the
 * first attach.
 */
package unnamed;

import android.view.View;

/**
 * Waits for a view to be attached, then acts once, depending on kind. Kind 1: a BannerAdView
 * starts observing its lifecycle.
 */
public final class SwitchAttachStateListener implements View.OnAttachStateChangeListener {
    public final Object target;
    public final int kind;

    public SwitchAttachStateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removed first, so it acts only on the first attach.
        view.removeOnAttachStateChangeListener(this);
        // An unknown kind throws after the listener has already removed itself, so it will not be
        // called again.
        switch (kind) {
            case 1:
                ((BannerAdView) target).observeLifecycle();
                return;
            default:
                throw new IllegalArgumentException("No attach action for kind " + kind);
        }
    }

    /**
     * Nothing to do on detach; after the first attach the listener is no longer registered anyway.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
