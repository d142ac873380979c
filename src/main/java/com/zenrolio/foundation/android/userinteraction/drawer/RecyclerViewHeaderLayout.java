package com.zenrolio.foundation.android.userinteraction.drawer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.android.view.RecyclerViewPaddings;

/**
 * This class simplifies adding header to RecyclerView. Header is created as
 * single view (can be any type) that is put in this layout together with the
 * RecyclerView. RecyclerViewHeaderLayout applies top padding to RecyclerView
 * so that it contains top header view. <br/>
 * <br/>
 * Implementation note: <br/>
 * RecyclerView layout has to be wrapped in RecyclerViewHeaderLayout. Top
 * padding is applied synchronously on the first layout pass.
 */
public class RecyclerViewHeaderLayout extends FrameLayout {

    /**
     * Becomes true after the first layout that adds the header height to the RecyclerView's top
     * padding. Later layouts leave the padding alone, so a header that changes height afterwards
     * is not accounted for.
     */
    public boolean paddingApplied;

    public RecyclerViewHeaderLayout(Context context) {

        super(context);
    }

    public RecyclerViewHeaderLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public RecyclerViewHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecyclerViewHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Checked on every layout pass, not only before the padding is applied.
        if (getChildCount() < 2) {
            throw new RuntimeException(RecyclerViewHeaderLayout.class.getSimpleName() +
                    " must contain header and RecyclerView.");
        }

        if (!paddingApplied) {
            RecyclerView recyclerView = null;
            View topHeader = null;

            // If more than one child is a RecyclerView, the last one is used. Every other child
            // counts as the header, and again the last one wins.
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                if (childAt instanceof RecyclerView) {
                    recyclerView = (RecyclerView) childAt;
                } else {
                    topHeader = childAt;
                }
            }

            if (recyclerView == null) {
                throw new RuntimeException(RecyclerViewHeaderLayout.class.getSimpleName() +
                        " hasn't found RecyclerView.");
            }

            // Children are measured before onLayout, so the header height is known here. It is
            // added to any existing top padding: 8px padding plus a 56px header gives 64px.
            int measuredHeight = topHeader.getMeasuredHeight();
            // Lets items scroll up through the header area instead of being clipped at the padded
            // edge.
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(
                    RecyclerViewPaddings.getHorizontalPadding(getContext(), recyclerView),
                    recyclerView.getPaddingTop() + measuredHeight,
                    RecyclerViewPaddings.getHorizontalPadding(getContext(), recyclerView),
                    recyclerView.getPaddingBottom());
            // Brings the first item to rest just below the header once the padding is in place.
            recyclerView.scrollToPosition(0);
            paddingApplied = true;
        }
        // The padding is set before the children are laid out, so it takes effect in this same
        // pass.
        super.onLayout(changed, left, top, right, bottom);
    }
}
