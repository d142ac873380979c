/*
 * Makes a RecyclerView smooth scroll end with the target centred, by replacing
 * LinearSmoothScroller's fit offset.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth-scrolls the target item to the middle of the list instead of just into view.
 */
public final class CenterSmoothScroller extends LinearSmoothScroller {
    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // The result is the box centre minus the view centre; e.g. box 0..1000 and view 1200..1400
        // give 500 - 1300 = -800.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
