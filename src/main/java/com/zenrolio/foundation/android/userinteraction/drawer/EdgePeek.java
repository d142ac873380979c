/*
 * An immutable bundle of the three values one edge's peek needs, all final and set only by the
 * constructor.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import androidx.customview.widget.ViewDragHelper;

/**
 * Peek state of one edge of a CrossPromotionDrawerLayout: the edge's gravity, the drag helper that
 * slides the drawer on that edge and the layout itself. DispatchRunnable kind 1 runs
 * the peek with it.
 */
public final class EdgePeek {
    /**
     * Stored as given; the constructor does not resolve START or END.
     */
    public final int gravity;
    public final ViewDragHelper dragHelper;
    public final CrossPromotionDrawerLayout drawer;

    public EdgePeek(CrossPromotionDrawerLayout drawer, int gravity, ViewDragHelper dragHelper) {
        this.drawer = drawer;
        this.gravity = gravity;
        this.dragHelper = dragHelper;
    }
}
