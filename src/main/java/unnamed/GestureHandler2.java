/*
 * Touch listener meant to be subclassed by overriding its empty hooks. A GestureDetector built
 * around a GestureHandler bound to this object interprets the events it is given. onTouch records
 * the pointer count, calls onTouchUp on each ACTION_UP, and passes the event to the detector only
 * when exactly one pointer is down.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureHandler2 implements View.OnTouchListener {
    /**
     * When true, onTouch returns false before updating pointerCount or calling any hook.
     */
    public boolean disabled;
    public int actionState;
    public int pointerCount;
    public final GestureDetector gestureDetector;

    public GestureHandler2(Context context) {
        GestureDetector gestureDetector = new GestureDetector(context, new GestureHandler(this, 0));
        this.gestureDetector = gestureDetector;
    }

    public void onTap() {
    }

    public void onDoubleTap() {
    }

    public void onHorizontalSwipe(float distance) {
    }

    public void onVerticalSwipe(float distance) {
    }

    public void onLongPress() {
    }

    public void onScroll(float distanceX, float distanceY) {
    }

    public void onTouchUp() {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.disabled) {
            return false;
        }
        this.pointerCount = event.getPointerCount();
        // Runs before the pointer check, so a lift still triggers onTouchUp even during
        // multi-touch.
        if (event.getAction() == 1) {
            onTouchUp();
        }
        // Multi-touch events are refused here and never reach the detector; a return of false
        // tells the view the event was not consumed.
        if (this.pointerCount != 1) {
            return false;
        }
        return this.gestureDetector.onTouchEvent(event);
    }
}
