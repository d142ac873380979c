/*
 * A Material button subclass that adds no behaviour and passes the Material button style attribute
 * as its default, so themed styling still applies.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import zenvetec.mirror.free.R;

public final class RedistRoundedButton extends MaterialButton {

    public RedistRoundedButton(Context context) {
        this(context, null);
    }

    public RedistRoundedButton(Context context, AttributeSet attributeSet) {
        // Supplies the default style attribute for XML inflation.
        this(context, attributeSet, R.attr.materialButtonStyle);
    }

    public RedistRoundedButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
