/*
 * A one-shot layout listener on the dialog's content root; it picks the animation from the
 * dialog's config type and builds it with springs.createSpringAnimation.
 */
package interactiondialog

import android.view.View
import android.view.ViewTreeObserver
import androidx.dynamicanimation.animation.DynamicAnimation
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import springs.createSpringAnimation

/**
 * Runs the dialog's entry animation on the first layout of its content root, once the card's size
 * is known: a sheet springs up from one card height below its place, a centred card fades in.
 */
class ContentLayoutListener(
    private val contentRoot: View,
    private val dialog: InteractionDialog,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first, so later layout passes do not restart the animation.
        contentRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (dialog.config.type == InteractionDialogType.SHEET) {
            // The start offset is the container's height at this layout; for example, 600 px puts
            // the card 600 px down before it springs back to 0.
            contentRoot.translationY = dialog.container.height.toFloat()
            contentRoot.createSpringAnimation(DynamicAnimation.TRANSLATION_Y).animateToFinalPosition(0f)
        } else {
            // Set before the spring starts, so the first frame after layout already draws the card
            // transparent.
            contentRoot.alpha = 0f
            contentRoot.createSpringAnimation(DynamicAnimation.ALPHA).animateToFinalPosition(1f)
        }
    }
}
