/*
 * View binding for the gallery's bottom panel: a FrameLayout root holding delete and share buttons
 * and the group that contains them. bind looks up the three views in a fixed order and reports the
 * first missing ID by its resource name.
 */
package com.zenrolio.zenvetec.feature.gallery.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;

public final class GalleryBottomPanelBinding implements ViewBinding {
    public final LinearLayout deleteButton;
    public final LinearLayout shareButton;
    public final LinearLayoutCompat shareDeleteButtons;
    public final FrameLayout rootView;

    /**
     * Argument order matters: the first LinearLayout is stored as the delete button and the second
     * as the share button.
     */
    public GalleryBottomPanelBinding(FrameLayout rootView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayoutCompat linearLayoutCompat) {
        this.rootView = rootView;
        this.deleteButton = linearLayout;
        this.shareButton = linearLayout2;
        this.shareDeleteButtons = linearLayoutCompat;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The checks run in the order delete_button, share_button, share_delete_buttons; i tracks the
     * current ID so the error message names it.
     */
    public static GalleryBottomPanelBinding bind(View view) {
        int i = R.id.delete_button;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.delete_button, view);
        if (linearLayout != null) {
            i = R.id.share_button;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.share_button, view);
            if (linearLayout2 != null) {
                i = R.id.share_delete_buttons;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.share_delete_buttons, view);
                if (linearLayoutCompat != null) {
                    // the root view has to be a FrameLayout
                    FrameLayout frameLayout = (FrameLayout) view;
                    // The FrameLayout cast above throws ClassCastException for any other root type.
                    return new GalleryBottomPanelBinding(frameLayout, linearLayout, linearLayout2, linearLayoutCompat);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
