/*
 * Sets padding on each view the helper refers to, as a fraction of that view's measured size
 * rather than a fixed amount. The constructors hide the helper and, given XML attributes, read
 * seven float fractions once; the a(container) override then runs the superclass step, resolves
 * the fractions for each measured view and applies them in pixels.
 */
package com.zenrolio.foundation.android.userinteraction.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.R;

public class PaddingHelper extends androidx.constraintlayout.widget.b_2 {
    /**
     * Each field is a fraction where -1 means unset; padding beats paddingHorizontal and
     * paddingVertical, which beat the single sides.
     */
    private float padding = -1;
    private float paddingLeft = -1;
    private float paddingTop = -1;
    private float paddingRight = -1;
    private float paddingBottom = -1;
    private float paddingHorizontal = -1;
    private float paddingVertical = -1;

    public PaddingHelper(Context context) {
        super(context);
        // GONE keeps the helper from taking space itself; with no attributes every fraction stays
        // -1, so all padding resolves to 0.
        setVisibility(GONE);
    }

    public PaddingHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        loadAttributes(attrs);
    }

    public PaddingHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        // Values are read as plain floats, not dimensions, defaulting to -1 when an attribute is
        // absent.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PaddingHelper);
        padding = array.getFloat(R.styleable.PaddingHelper_layout_padding, -1);
        paddingLeft = array.getFloat(R.styleable.PaddingHelper_layout_paddingLeft, -1);
        paddingTop = array.getFloat(R.styleable.PaddingHelper_layout_paddingTop, -1);
        paddingRight = array.getFloat(R.styleable.PaddingHelper_layout_paddingRight, -1);
        paddingBottom = array.getFloat(R.styleable.PaddingHelper_layout_paddingBottom, -1);
        paddingHorizontal = array.getFloat(R.styleable.PaddingHelper_layout_paddingHorizontal, -1);
        paddingVertical = array.getFloat(R.styleable.PaddingHelper_layout_paddingVertical, -1);
        array.recycle();
    }

    @Override
    public void a(ConstraintLayout container) {
        // Nothing is applied, not even the superclass step, while rendering in a design-time
        // editor.
        if (isInEditMode()) return;
        super.a(container);
        for (int i = 0; i < b; i++) {
            final View view = container.a(a[i]);

            final int height = view.getMeasuredHeight();
            final int width = view.getMeasuredWidth();
            // Views not yet measured are skipped, since a 0 size would give 0 padding.
            if (height == 0 || width == 0) {
                continue;
            }

            if (padding != -1) {
                // The resolved values are written back into the fields, so they stay in force for
                // later views and later passes.
                paddingVertical = padding;
                paddingHorizontal = padding;
            }

            if (paddingHorizontal != -1) {
                paddingLeft = paddingHorizontal;
                paddingRight = paddingHorizontal;
            }

            if (paddingVertical != -1) {
                paddingTop = paddingVertical;
                paddingBottom = paddingVertical;
            }

            // With paddingLeft 0.1 and width 250 the left padding is 25 px; horizontal sides scale
            // by width, vertical by height, and the int cast truncates.
            view.setPadding(scaledPadding(width, paddingLeft),
                    scaledPadding(height, paddingTop),
                    scaledPadding(width, paddingRight),
                    scaledPadding(height, paddingBottom));
        }
    }

    // scale is a fraction of the view's size; -1 means the padding is not set
    private int scaledPadding(int dimension, float scale) {
        if (scale == -1) {
            return 0;
        } else {
            return (int) (dimension * scale);
        }
    }
}
