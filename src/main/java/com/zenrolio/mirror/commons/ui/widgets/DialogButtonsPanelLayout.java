/*
 * Lays out exactly two dialog buttons side by side and, once they no longer fit, stacks them
 * vertically for good. After each layout pass, onLayout sums every child's natural width plus its
 * margins and paddings and compares the sum with the panel's own measured width. If the sum is too
 * wide, it sets verticalState to 1, switches the orientation and re-adds the two children in
 * reverse order. The state is checked before comparing, so later passes never return to
 * horizontal.
 */
package com.zenrolio.mirror.commons.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * DialogButtonsPanelLayout changes own orientation according to occupied width
 * by its child elements.
 * */
public final class DialogButtonsPanelLayout extends LinearLayout {
    // 1 once the panel has switched to the vertical orientation
    public int verticalState;

    public DialogButtonsPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 means not switched yet; any value other than 1 lets onLayout compare widths again.
        this.verticalState = -1;
        // In horizontal mode the buttons sit at the end edge and follow the layout direction.
        setGravity(Gravity.END);
        getViewTreeObserver().addOnGlobalLayoutListener(new DialogButtonsPanelLayout$LayoutListener(this, this));
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The swap in onLayout reads children 0 and 1, so inflation reports an illegal state
        // unless exactly two children are present.
        if (getChildCount() != 2) {
            Intrinsics.throwIllegalState("Bottom panel should contains only 2 child - positive and negative button!");
        }
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int leftMargin;
        int rightMargin;
        super.onLayout(changed, l, t, r, b);
        int measuredWidth = getMeasuredWidth();
        int childCount = getChildCount();
        int size = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            // Mode 0 is UNSPECIFIED, so each child reports its natural width, whatever space the
            // panel has. Example: a 300px panel with buttons of 140px and 150px and 8px side
            // margins each gives 156 + 166 = 322, which is more than 300, so the panel goes
            // vertical.
            childAt.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, 0), View.MeasureSpec.makeMeasureSpec(measuredWidth, 0));
            int measuredWidth2 = childAt.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                leftMargin = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
            } else {
                leftMargin = 0;
            }
            ViewGroup.LayoutParams layoutParams2 = childAt.getLayoutParams();
            if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                rightMargin = ((ViewGroup.MarginLayoutParams) layoutParams2).rightMargin;
            } else {
                rightMargin = 0;
            }
            int childWidth = leftMargin + rightMargin + measuredWidth2;
            int paddingLeft = childAt.getPaddingLeft();
            size += childAt.getPaddingRight() + paddingLeft + childWidth;
        }
        int measuredWidth3 = getMeasuredWidth();
        // Checked after measuring, so once the panel is vertical nothing below runs again, even if
        // the panel later grows wider.
        if (this.verticalState == 1) {
            return;
        }
        if (size > measuredWidth3) {
            this.verticalState = 1;
            setOrientation(LinearLayout.VERTICAL);
            View childAt2 = getChildAt(0);
            View childAt3 = getChildAt(1);
            // The children are removed and re-added in reverse, so the second child ends up on top
            // in the vertical stack. Because verticalState is already 1, the new layout pass this
            // triggers returns early and does not swap them back.
            removeAllViews();
            addView(childAt3, 0);
            addView(childAt2, 1);
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public DialogButtonsPanelLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public DialogButtonsPanelLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Default-argument constructor: mask bit 2 makes attrs null and bit 4 makes defStyleAttr 0, so
     * a mask of 6 from the one-argument constructor applies both defaults.
     */
    public /* synthetic */ DialogButtonsPanelLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker configSource) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
