/*
 * Wraps a features layout whose root is a LinearLayout, exposing it through ViewBinding.getRoot
 * with no child lookups.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other bindings here, it implements the androidx ViewBinding interface and stores only
 * the root view.
 */
public final class IncludeFeaturesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public IncludeFeaturesBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    /**
     * Returns the LinearLayout given to the constructor; bind never passes null.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null view throws NullPointerException with the message rootView; a non-null view that is
     * not a LinearLayout throws ClassCastException.
     */
    public static IncludeFeaturesBinding bind(View view) {
        if (view != null) {
            return new IncludeFeaturesBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
