/*
 * Bound to the panel and to the view whose tree observer it unregisters from. On the first global
 * layout it removes itself and asks the panel's parent for a new layout, and does nothing more
 * when the panel has no parent.
 */
package com.zenrolio.mirror.commons.ui.widgets;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

/**
 * After the panel's first layout, asks its parent to lay out again, so the parent sees the
 * orientation the panel chose. It removes itself first, so this happens only once.
 */
final class DialogButtonsPanelLayout$LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final DialogButtonsPanelLayout layout;

    DialogButtonsPanelLayout$LayoutListener(View view, DialogButtonsPanelLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewParent parent = this.layout.getParent();
        if (parent != null) {
            parent.requestLayout();
        }
    }
}
