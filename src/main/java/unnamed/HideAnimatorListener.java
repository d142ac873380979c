/*
 * Listener that finishes an action bar controller's animated transition when the animation ends.
 * Type 0 completes a hide: it resets the overlay and container translations, hides the container,
 * ends its transitioning state, ends any pending action mode and asks the content view for fresh
 * insets. Any other type only drops the running animator and relayouts the container.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class HideAnimatorListener extends AnimatorListenerBase {
	public final int actionType;
	public final ActionBarController owner;

	public HideAnimatorListener(ActionBarController owner, int type) {
		this.actionType = type;
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd() {
		ActionBarController ac = this.owner;
		switch (this.actionType) {
			case 0:
				// Translations are reset only when overlay translation is on and an overlay view
				// exists.
				if (ac.translateOverlay && ac.overlayView != null) {
					ac.overlayView.setTranslationY(0.0F);
					ac.actionBarContainer.setTranslationY(0.0F);
				}
				// 8 is View.GONE, so the container takes no layout space.
				ac.actionBarContainer.setVisibility(8);
				ac.actionBarContainer.setTransitioning(false);
				ac.currentAnimator = null;
				ActionModeCallback amc = ac.actionModeCallback;
				if (amc != null) {
					// The callback hears that the mode ended before both references are cleared,
					// so a stored callback is notified once.
					amc.onDestroyActionMode(ac.actionMode);
					ac.actionMode = null;
					ac.actionModeCallback = null;
				}
				View cv = ac.contentView;
				if (cv != null) {
					// initializes ViewSupport before insets are requested
					WeakHashMap viewMap = ViewSupport.viewMap;
					cv.requestApplyInsets();
					return;
				}
				return;
			default:
				ac.currentAnimator = null;
				ac.actionBarContainer.requestLayout();
				return;
		}
	}
}
