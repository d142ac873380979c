/*
 * A DrawerLayout whose children all carry PeekLayoutParams, so each child holds a peeking flag
 * next to its gravity. Between them, the three generateLayoutParams overrides give every child
 * that type, whether it was inflated from XML, added with other parameters or added with none.
 * findDrawerWithGravity depends on this.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer layout of the main screen. It makes public the drawer lookup by gravity that
 * DrawerLayout keeps to itself, so back handling can find the start drawer.
 */
public class CrossPromotionDrawerLayout extends DrawerLayout {

    /**
     * Set once a drawer peek has sent ACTION_CANCEL to the children, so a later peek does not send
     * it again (DispatchRunnable kind 1).
     */
    public boolean childrenCanceled;

    /**
     * The three standard View constructors, used for creation in code and for XML inflation with
     * or without a default style.
     */
    public CrossPromotionDrawerLayout(Context context) {
        super(context);
    }

    public CrossPromotionDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrossPromotionDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The child placed on the given side, with START and END resolved against the layout
     * direction; null when no child sits there.
     */
    public View findDrawerWithGravity(int gravity) {
        // Resolving against the layout direction makes START mean RIGHT in a right-to-left layout.
        // There, findDrawerWithGravity(GravityCompat.START) returns the child whose gravity is
        // RIGHT or END.
        int layoutDirection = ViewCompat.getLayoutDirection(this);
        // The mask keeps only the horizontal bits, so TOP or BOTTOM in a gravity does not affect
        // the match.
        int side = GravityCompat.getAbsoluteGravity(gravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The cast holds because the overrides below always produce PeekLayoutParams, a
            // subclass of DrawerLayout.LayoutParams.
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            // The first matching child wins; when two children share a side, child order decides.
            if ((GravityCompat.getAbsoluteGravity(childGravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected DrawerLayout.LayoutParams generateDefaultLayoutParams() {
        return new PeekLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PeekLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        // DrawerLayout.LayoutParams is itself a MarginLayoutParams, so it is tested first; its own
        // copy constructor then keeps the gravity.
        if (params instanceof DrawerLayout.LayoutParams) {
            return new PeekLayoutParams((DrawerLayout.LayoutParams) params);
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return new PeekLayoutParams((ViewGroup.MarginLayoutParams) params);
        }
        // Plain parameters carry over only width and height.
        return new PeekLayoutParams(params);
    }

    /**
     * Layout parameters of the children; isPeeking is set while the drawer is peeking out of its edge.
     */
    public static class PeekLayoutParams extends DrawerLayout.LayoutParams {
        public boolean isPeeking;

        public PeekLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PeekLayoutParams(int width, int height) {
            super(width, height);
        }

        public PeekLayoutParams(DrawerLayout.LayoutParams source) {
            super(source);
        }

        public PeekLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public PeekLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }

    /**
     * A readable name of a gravity for error messages: LEFT, RIGHT, or the value in hex.
     */
    public static String gravityToString(int gravity) {
        // LEFT is tested first, and an unresolved START has the same low bits as LEFT. So START
        // prints LEFT, END prints RIGHT, FILL_HORIZONTAL also prints LEFT, and TOP alone prints
        // "30".
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
