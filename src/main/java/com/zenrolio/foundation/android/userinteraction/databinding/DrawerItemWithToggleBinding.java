/*
 * Verifies a drawer item layout holds both its text view and its toggle switch, checked in that
 * order, and throws naming the first one missing.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.inmobi.ads.R;

import l2.ViewBinding;

import yb.ViewUtils;

public final class DrawerItemWithToggleBinding implements ViewBinding {
    public static DrawerItemWithToggleBinding bind(View view) {
        // viewId tracks the view under check, so the exception reports the text id when that view
        // is absent and the toggle id only after the text was found.
        int viewId = R.id.text;
        if (((TextView) ViewUtils.findChildView(R.id.text, view)) != null) {
            viewId = zenvetec.mirror.free.R.id.toggle;
            if (((SwitchCompat) ViewUtils.findChildView(zenvetec.mirror.free.R.id.toggle, view)) != null) {
                return new DrawerItemWithToggleBinding();
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
