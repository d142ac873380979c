/*
 * A drawer text view that reads one styled boolean at construction and, when it is set, wraps each
 * click listener it is given in ClickListenerWrapper. findDrawerLayout walks up the view tree to
 * the enclosing CrossPromotionDrawerLayout.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ViewUtils;

import zenvetec.mirror.free.R;

public class DrawerTextItem extends AppCompatTextView {
    public static final int DEFAULT_ATTR_RES = 0;
    public final boolean clickFeedbackEnabled;

    public DrawerTextItem(Context context) {
        this(context, null);
    }

    public DrawerTextItem(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawerTextItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawerTextItem, defStyle, DEFAULT_ATTR_RES);
        // Index 0 is the first attribute of the DrawerTextItem styleable; an unset attribute gives
        // false.
        clickFeedbackEnabled = ta.getBoolean(0, false);

        ViewUtils.initAttributes(this, attrs);
        // Recycled only after every attribute is read, since the array must not be used
        // afterwards.
        ta.recycle();
    }

    /**
     * Recurses one parent at a time and returns null when the top is reached with no drawer layout
     * found.
     */
    public static CrossPromotionDrawerLayout findDrawerLayout(View parent) {
        ViewParent view = parent.getParent();
        if (view != null && !(view instanceof CrossPromotionDrawerLayout)) {
            return findDrawerLayout((View) view);
        }
        return (CrossPromotionDrawerLayout) view;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // A null listener is passed on unwrapped, so no wrapper is built around a missing
        // listener.
        if (l == null) {
            l = null;
        } else if (clickFeedbackEnabled) {
            l = new ClickListenerWrapper(this, l);
        }
        super.setOnClickListener(l);
    }
}
