/*
 * Checks that the image, pro label and text view ids each give a non-null result from h0_2.w for
 * the given root, in that order. It stops at the first null, and the object it returns keeps no
 * reference to the views it checked.
 */
package com.zenrolio.mirror.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.subscription.widget.SubscriptionLabel;

import m2.a_2;

import zenvetec.mirror.free.R;

import rc.h0_2;

public final class ViewProMaterialButtonBinding implements a_2 {


    public static ViewProMaterialButtonBinding bind(View rootView) {
        int id = R.id_2.image;
        missingId: {
            if (((ImageView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.pro_label;
            if (((SubscriptionLabel) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.text_view;
            if (((TextView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            return new ViewProMaterialButtonBinding();
        }

        // Reached only through a break, so id still holds the first id that came back null; if
        // pro_label is absent, the message names it and text_view is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
