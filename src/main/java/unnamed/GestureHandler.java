/*
 * Adapts GestureDetector callbacks to a touch listener chosen by mode. Mode 0 casts the listener
 * to GestureHandler2 and forwards taps, presses and scrolls to it, using its actionState to lock
 * each scroll to one axis until the next onDown. Other modes cast it to OnTouchEventReporter and
 * act only on long presses; mode 1 also answers false to flings, and the rest fall back to
 * SimpleOnGestureListener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final View.OnTouchListener listener;
    public final int mode;

    /**
     * mode must match the listener's class: mode 0 needs a GestureHandler2 and other modes an
     * OnTouchEventReporter, or the first cast in a callback throws ClassCastException.
     */
    public GestureHandler(View.OnTouchListener listener, int i) {
        this.mode = i;
        this.listener = listener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (this.mode) {
            case 0:
                ((GestureHandler2) this.listener).onTap();
                return true;
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (this.mode) {
            case 0:
                GestureHandler2 gestureHandler2 = (GestureHandler2) this.listener;
                // Clearing actionState makes the next scroll choose its axis afresh; returning
                // true makes the detector report the down event as handled.
                gestureHandler2.onLongPress();
                gestureHandler2.actionState = 0;
                return true;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.mode) {
            case 1:
                return false;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        switch (this.mode) {
            case 0:
                GestureHandler2 gestureHandler2 = (GestureHandler2) this.listener;
                // Forwarded only while the handler records exactly one pointer, so multi-touch
                // long presses are dropped.
                if (gestureHandler2.pointerCount == 1) {
                    gestureHandler2.onDoubleTap();
                }
                return;
            default:
                OnTouchEventReporter onTouchEventReporter = (OnTouchEventReporter) this.listener;
                View.OnLongClickListener onLongClickListener = onTouchEventReporter.longClickListener;
                // With no long-click listener set, the long press is ignored.
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(onTouchEventReporter.view);
                    return;
                }
                return;
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (this.mode) {
            case 0:
                GestureHandler2 gestureHandler2 = (GestureHandler2) this.listener;
                int i = gestureHandler2.actionState;
                int i2 = 1;
                if (i == 0) {
                    // The first scroll locks the gesture to horizontal (1) or vertical (2).
                    if (Math.abs(e2.getX() - e1.getX()) <= Math.abs(e2.getY() - e1.getY())) {
                        i2 = 2;
                    }
                    gestureHandler2.actionState = i2;
                    i = i2;
                }
                // Ties go to vertical. Up and right are positive. Example: from (100,200) to
                // (130,210), |30| > |10|, so the axis is horizontal and onHorizontalSwipe(30) is
                // called.
                if (i == 2) {
                    // Example: from (100,200) to (105,150), |5| <= |50| locks vertical and
                    // onVerticalSwipe(50) is called. Both values are measured from the gesture's
                    // start e1, not the previous event, so they grow as the finger travels.
                    gestureHandler2.onVerticalSwipe(e1.getY() - e2.getY());
                } else {
                    gestureHandler2.onHorizontalSwipe(e2.getX() - e1.getX());
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.mode) {
            case 0:
                ((GestureHandler2) this.listener).onScroll(e.getX(), e.getY());
                return true;
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
