package com.zenrolio.zenvetec.feature.gallery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenrolio.mirror.commons.ui.widgets.SquareImageView;

import zenvetec.mirror.free.R;

import unnamed.Preconditions2;
import unnamed.ViewBinding;
import unnamed.ViewBindingHelper;

/**
 * Keeps no views: bind only checks that the four item IDs exist and have the expected types.
 */
public final class ItemGalleryBinding implements ViewBinding {

    public static ItemGalleryBinding bind(View view) {
        int i = R.id.label3d_image;
        // Checks run in the order label3d, text detection, photo, selector, and the first one that
        // fails is reported.
        if (((AppCompatImageView) ViewBindingHelper.findChildViewById(R.id.label3d_image, view)) != null) {
            i = R.id.label_text_detection_image;
            if (((AppCompatImageView) ViewBindingHelper.findChildViewById(R.id.label_text_detection_image, view)) != null) {
                i = R.id.photo_image;
                if (((SquareImageView) ViewBindingHelper.findChildViewById(R.id.photo_image, view)) != null) {
                    i = R.id.selector;
                    if (((AppCompatImageView) ViewBindingHelper.findChildViewById(R.id.selector, view)) != null) {
                        // the root view has to be a FrameLayout
                        FrameLayout frameLayout = (FrameLayout) view;
                        // The FrameLayout cast above only rejects other root types; nothing from
                        // it is kept.
                        return new ItemGalleryBinding();
                    }
                }
            }
        }
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
