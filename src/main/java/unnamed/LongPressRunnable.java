/*
 * Runnable for a TouchForwarder; actionType picks the action. Type 0 stops the source view's
 * parent from intercepting touches. Any other type starts forwarding when the view is enabled and
 * not long-clickable, after first cancelling the view's own touch sequence.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {
    public final int actionType;
    public final TouchForwarder owner;

    public LongPressRunnable(TouchForwarder touchForwarder, int i) {
        this.actionType = i;
        this.owner = touchForwarder;
    }

    @Override
    public final void run() {
        int i = this.actionType;
        TouchForwarder forwarder = this.owner;
        switch (i) {
            case 0:
                ViewParent parent = forwarder.sourceView.getParent();
                // getParent is null while the view is detached; nothing happens in that case.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                // Pending callbacks are cleared before any test, even when forwarding does not
                // start.
                forwarder.clearCallbacks();
                View view = forwarder.sourceView;
                // startForwarding is evaluated last, so it is called only for an enabled view that
                // is not long-clickable. A false result leaves forwarding unset.
                if (!view.isEnabled() || view.isLongClickable() || !forwarder.startForwarding()) {
                    return;
                }
                view.getParent().requestDisallowInterceptTouchEvent(true);
                long uptimeMillis = SystemClock.uptimeMillis();
                // cancel the view's own touch handling
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                view.onTouchEvent(obtain);
                obtain.recycle();
                // The flag is set only after the cancel event has been delivered and recycled.
                forwarder.forwarding = true;
                return;
        }
    }
}
