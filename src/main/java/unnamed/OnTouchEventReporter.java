/*
 * onTouch returns whatever the detector returns, so a touch counts as consumed only when the
 * detector handles it. longClickListener is public and null until assigned. The GestureHandler is
 * given this reporter, so it can reach the listener current at the time of the press.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a long press on view to longClickListener. The touches go through a gesture detector
 * (GestureHandler kind 1), so the long press is found even while the touches are consumed.
 */
public final class OnTouchEventReporter implements View.OnTouchListener {
    public final View view;
    public View.OnLongClickListener longClickListener;
    public final GestureDetector gestureDetector;

    public OnTouchEventReporter(View view) {
        this.view = view;
        this.gestureDetector = new GestureDetector(view.getContext(), new GestureHandler(this, 1));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }
}
