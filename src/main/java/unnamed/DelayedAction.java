package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

/**
 * Action 0 refreshes the owner with false. Any other value dismisses it. The popup constructors
 * show a toast-like popup over an activity (popup first) or dismiss it (activity first).
 */
public final class DelayedAction implements Runnable {
    public final DelayedOwner owner;
    public final int action;

    public final PopupWindow popup;
    public final Activity activity;

    public DelayedAction(DelayedOwner delayedOwner, int i) {
        this.action = i;
        this.owner = delayedOwner;
        this.popup = null;
        this.activity = null;
    }

    public DelayedAction(PopupWindow popup, FeedbackActivity activity) {
        this.action = 2;
        this.owner = null;
        this.popup = popup;
        this.activity = activity;
    }

    public DelayedAction(FeedbackActivity activity, PopupWindow popup) {
        this.action = 3;
        this.owner = null;
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        DelayedOwner delayedOwner = this.owner;
        switch (i) {
            case 0:
                delayedOwner.refresh(false);
                return;
            case 2:
                // Where a toast sits: centred near the bottom, 64 dp above it. A finishing activity
                // has no window to show it in.
                if (!this.activity.isFinishing()) {
                    int offset = (int) (64 * this.activity.getResources().getDisplayMetrics().density);
                    this.popup.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offset);
                }
                return;
            case 3:
                if (this.popup.isShowing()) {
                    this.popup.dismiss();
                }
                return;
            default:
                delayedOwner.dismiss();
                return;
        }
    }
}
