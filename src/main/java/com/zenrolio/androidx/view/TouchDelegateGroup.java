/*
 * TouchDelegate that forwards each touch event to every delegate in its list, so one parent view
 * can extend the hit areas of several children. The base class gets an empty Rect, so only the
 * listed delegates decide whether an event is handled. The list starts empty, and with no
 * delegates every event returns false.
 */
package com.zenrolio.androidx.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TouchDelegateGroup extends TouchDelegate {
    public final List<TouchDelegate> delegates;

    public TouchDelegateGroup(View view) {
        super(new Rect(), view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.delegates = new ArrayList<>();
    }

    @Override // android.view.TouchDelegate
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        Iterator<TouchDelegate> iterator = this.delegates.iterator();
        boolean handled = false;
        while (iterator.hasNext()) {
            TouchDelegate touchDelegate = iterator.next();
            // Each delegate may shift the event, so restore the original location first.
            motionEvent.setLocation(x, y);
            // The delegate call sits to the left of the OR, so it runs for every delegate, even
            // after an earlier one has reported the event as handled.
            if (touchDelegate.onTouchEvent(motionEvent) || handled) {
                handled = true;
            }
        }
        return handled;
    }
}
