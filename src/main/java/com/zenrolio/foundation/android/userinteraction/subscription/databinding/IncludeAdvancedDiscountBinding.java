/*
 * Verifies that an advanced discount layout contains six required child views and casts its root
 * to LinearLayout. bind looks them up in alphabetical order of id name, nested so the first null
 * throws with that id's resource name. Five found views are passed to the constructor, which has
 * an empty body, so the returned instance exposes no views.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import viewbinding.BindingContract;

public final class IncludeAdvancedDiscountBinding implements BindingContract {
    /**
     * The body is empty: none of the five arguments is stored, so the instance carries no
     * references and holders cannot reach these views through it.
     */
    public IncludeAdvancedDiscountBinding(AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2, ImageView imageView, ShapeableImageView shapeableImageView) {
    }

    /**
     * bottom_space is required but not passed on; the other five lookups feed the constructor. A
     * failure at any level skips all later lookups.
     */
    public static IncludeAdvancedDiscountBinding bind(View view) {
        int i = R.id.bottom_space;
        if (((Space) ViewFinder.findChildViewById(R.id.bottom_space, view)) != null) {
            i = R.id.campaign_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.campaign_text, view);
            if (appCompatTextView != null) {
                i = R.id.container_expire;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.container_expire, view);
                if (linearLayout != null) {
                    i = R.id.discount_expire_text;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.discount_expire_text, view);
                    if (appCompatTextView2 != null) {
                        i = R.id.icon_expire;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.icon_expire, view);
                        if (imageView != null) {
                            // Example: if icon_expire resolves but this lookup returns null, i
                            // equals the image id and the message names it.
                            i = com.applovin.sdk.R.id.image;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(com.applovin.sdk.R.id.image, view);
                            if (shapeableImageView != null) {
                                // The root view must be a LinearLayout
                                LinearLayout rootLayout = (LinearLayout) view;
                                return new IncludeAdvancedDiscountBinding(appCompatTextView, linearLayout, appCompatTextView2, imageView, shapeableImageView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form of the id left in i, naming the first
        // view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
