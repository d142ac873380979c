/*
 * Passes every frame of a ValueAnimator to Preview.updateFocusBackground, along with the preview
 * it was built for. kind plays no part in the forwarding.
 */
package unnamed;

import android.animation.ValueAnimator;

import zenvetec.mirror.view.custom.Preview;

/**
 * Applies each colour of the fade of the focus view's initial background.
 */
public final class FocusColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Preview preview;
    /**
     * The variant number the caller passes; this class has the one behaviour only.
     */
    public final int kind;

    public FocusColorUpdater(Preview preview, int kind) {
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The whole animator is handed on, not a value taken from it, so the frame's value is read
        // on the Preview side.
        Preview.updateFocusBackground(this.preview, animator);
    }
}
