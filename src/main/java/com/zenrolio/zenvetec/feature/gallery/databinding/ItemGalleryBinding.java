/*
 * Checks that a gallery item layout contains a 3D label image, a text-detection label, a square
 * photo view and a selector. The binding keeps only the root view.
 */
package com.zenrolio.zenvetec.feature.gallery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import zenvetec.mirror.SquareImageView;

import zenvetec.mirror.free.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ItemGalleryBinding implements ViewBinding {
    private final View rootView;

    private ItemGalleryBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemGalleryBinding bind(View view) {
        int i = R.id.label3d_image;
        // Each result is cast to its expected view type, so a view that has the wrong type throws
        // ClassCastException rather than passing the null check.
        if (((AppCompatImageView) ViewFinder.findChildViewById(R.id.label3d_image, view)) != null) {
            i = R.id.label_text_detection_image;
            if (((AppCompatImageView) ViewFinder.findChildViewById(R.id.label_text_detection_image, view)) != null) {
                i = R.id.photo_image;
                if (((SquareImageView) ViewFinder.findChildViewById(R.id.photo_image, view)) != null) {
                    i = R.id.selector;
                    if (((AppCompatImageView) ViewFinder.findChildViewById(R.id.selector, view)) != null) {
                        // the root view has to be a FrameLayout
                        FrameLayout frameLayout = (FrameLayout) view;
                        // Only the root view is stored, so code that needs the children must look
                        // them up again, as ItemViewHolder does with findViewById.
                        return new ItemGalleryBinding(view);
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
