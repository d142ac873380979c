package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;

import viewbinding.BindingContract;

public final class IncludeFeaturesBinding implements BindingContract {
    public IncludeFeaturesBinding(LinearLayout linearLayout) {
    }

    /**
     * Needs no child lookups. A null root throws NullPointerException("rootView"), and a root that
     * is not a LinearLayout throws ClassCastException.
     */
    public static IncludeFeaturesBinding bind(View view) {
        if (view != null) {
            return new IncludeFeaturesBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
