package com.zenrolio.zenvetec.feature.gallery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import zenvetec.mirror.free.R;

import unnamed.Preconditions2;
import unnamed.ViewBinding;
import unnamed.ViewBindingHelper;

/**
 * Bottom panel of the gallery with the share and delete buttons.
 */
public final class GalleryBottomPanelBinding implements ViewBinding {
    public final LinearLayout deleteButton;
    public final LinearLayout shareButton;
    public final LinearLayoutCompat shareDeleteButtons;

    public GalleryBottomPanelBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayoutCompat linearLayoutCompat) {
        this.deleteButton = linearLayout;
        this.shareButton = linearLayout2;
        this.shareDeleteButtons = linearLayoutCompat;
    }

    public static GalleryBottomPanelBinding bind(View view) {
        // i tracks the current lookup, so the error reports the first missing ID in the order
        // delete, share, container.
        int i = R.id.delete_button;
        LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findChildViewById(R.id.delete_button, view);
        if (linearLayout != null) {
            i = R.id.share_button;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindingHelper.findChildViewById(R.id.share_button, view);
            if (linearLayout2 != null) {
                i = R.id.share_delete_buttons;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindingHelper.findChildViewById(R.id.share_delete_buttons, view);
                if (linearLayoutCompat != null) {
                    // the root view has to be a FrameLayout
                    FrameLayout frameLayout = (FrameLayout) view;
                    // The root is not stored; the FrameLayout cast above matters only because it
                    // throws ClassCastException for any other root type.
                    return new GalleryBottomPanelBinding(linearLayout, linearLayout2, linearLayoutCompat);
                }
            }
        }
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
