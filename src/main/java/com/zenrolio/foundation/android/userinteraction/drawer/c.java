package com.zenrolio.foundation.android.userinteraction.drawer;

import androidx.customview.widget.ViewDragHelper;

/**
 * Peek state of one edge of a CrossPromotionDrawerLayout: the edge's gravity (a), the drag helper
 * that slides the drawer on that edge (b) and the layout itself (d). DispatchRunnable kind 1 runs
 * the peek with it.
 */
public final class c {
    public final int a;
    public final ViewDragHelper b;
    public final CrossPromotionDrawerLayout d;

    public c(CrossPromotionDrawerLayout d, int a, ViewDragHelper b) {
        this.d = d;
        this.a = a;
        this.b = b;
    }
}
