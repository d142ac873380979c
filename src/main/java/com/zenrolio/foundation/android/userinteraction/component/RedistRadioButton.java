/*
 * A Material radio button whose button tint is the theme accent color when checked and a secondary
 * text color when enabled but unchecked. The shorter constructors chain to the three-argument one,
 * which builds the tint.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.google.android.material.radiobutton.MaterialRadioButton;

import zenvetec.mirror.free.R;

public final class RedistRadioButton extends MaterialRadioButton {

    public RedistRadioButton(Context context) {
        this(context, null);
    }

    public RedistRadioButton(Context context, AttributeSet attributeSet) {
        // Passing the radio button style attribute keeps the theme's defaults applied when the
        // view is inflated from XML.
        this(context, attributeSet, R.attr.radioButtonStyle);
    }

    public RedistRadioButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        // ColorStateList uses the first spec that matches, so checked is listed first. A disabled,
        // unchecked button matches neither spec.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled}
        };

        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);

        // data is used as a raw ARGB value, so the theme's accent attribute must resolve to a
        // plain color.
        final int colorChecked = typedValue.data;
        final int colorUnchecked  = ContextCompat.getColor(context, R.color.redist_text_secondary);

        final int[] colors = new int[]{
                colorChecked,
                colorUnchecked
        };

        final ColorStateList colorStateList = new ColorStateList(states, colors);
        setButtonTintList(colorStateList);
    }
}
