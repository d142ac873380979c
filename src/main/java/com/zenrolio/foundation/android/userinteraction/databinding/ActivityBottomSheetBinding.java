/*
 * Holds typed references to the views of the bottom-sheet layout: one final field for each of the
 * nine required children, plus the ConstraintLayout root. bind looks up each child through
 * ViewFinder.findChildView in a fixed order and creates the holder only when all nine are found.
 * The first child that is missing ends the search with a NullPointerException that names its
 * resource.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.zenrolio.foundation.android.components.RedistButton;
import com.google.android.material.appbar.MaterialToolbar;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ActivityBottomSheetBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final View background;
    public final ImageView image;
    public final KonfettiView konfetti;
    public final TextView message;
    public final RedistButton primaryButton;
    public final RedistButton secondaryButton;
    public final TextView title;
    public final MaterialToolbar toolbar;
    public final View touchOutside;

    /**
     * Stores the references without checking them; only bind rejects missing views.
     */
    public ActivityBottomSheetBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, KonfettiView konfettiView, TextView textView, RedistButton redistButton, RedistButton redistButton2, TextView textView2, MaterialToolbar materialToolbar, View view2) {
        this.rootView = constraintLayout;
        this.background = view;
        this.image = imageView;
        this.konfetti = konfettiView;
        this.message = textView;
        this.primaryButton = redistButton;
        this.secondaryButton = redistButton2;
        this.title = textView2;
        this.toolbar = materialToolbar;
        this.touchOutside = view2;
    }

    public static ActivityBottomSheetBinding bind(View view) {
        // id always holds the resource currently being looked up, so when a lookup returns null
        // the exception below names that view. For example, if the image is absent, id is
        // R.id.image and the message ends with that resource's name.
        int id = R.id.background;
        View backgroundView = ViewFinder.findChildView(R.id.background, view);
        if (backgroundView != null) {
            id = R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.image, view);
            if (imageView != null) {
                id = R.id.konfetti;
                KonfettiView konfettiView = (KonfettiView) ViewFinder.findChildView(R.id.konfetti, view);
                if (konfettiView != null) {
                    id = R.id.message;
                    TextView textView = (TextView) ViewFinder.findChildView(R.id.message, view);
                    if (textView != null) {
                        id = R.id.primary_button;
                        RedistButton redistButton = (RedistButton) ViewFinder.findChildView(R.id.primary_button, view);
                        if (redistButton != null) {
                            id = R.id.secondary_button;
                            RedistButton redistButton2 = (RedistButton) ViewFinder.findChildView(R.id.secondary_button, view);
                            if (redistButton2 != null) {
                                // The title lookup uses the id from com.inmobi.ads.R rather than
                                // the app's R class, and the lookup and the error message both use
                                // that same id.
                                id = com.inmobi.ads.R.id.title;
                                TextView textView2 = (TextView) ViewFinder.findChildView(com.inmobi.ads.R.id.title, view);
                                if (textView2 != null) {
                                    id = R.id.toolbar;
                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildView(R.id.toolbar, view);
                                    if (materialToolbar != null) {
                                        id = R.id.touch_outside;
                                        View touchOutsideView = ViewFinder.findChildView(R.id.touch_outside, view);
                                        if (touchOutsideView != null) {
                                            // view itself becomes rootView, so it must be a
                                            // ConstraintLayout; otherwise the cast throws
                                            // ClassCastException.
                                            return new ActivityBottomSheetBinding((ConstraintLayout) view, backgroundView, imageView, konfettiView, textView, redistButton, redistButton2, textView2, materialToolbar, touchOutsideView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name and throws
        // Resources.NotFoundException for an id it doesn't know.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
