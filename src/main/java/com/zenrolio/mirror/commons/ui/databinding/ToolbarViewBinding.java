/*
 * Binds the toolbar's three child views to typed fields. bind looks them up under the given root
 * in a fixed order: navigation button, then title, then action button. It stops at the first view
 * that is not found and builds the binding only when all three exist, with the root itself
 * returned by getRoot. Intrinsics.throwJavaNpe turns a miss into a NullPointerException whose
 * message holds the full resource name of that ID.
 */
package com.zenrolio.mirror.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;

/**
 * The screen toolbar (layout toolbar_view): a back arrow, the title and an action button at the
 * end.
 */
public final class ToolbarViewBinding implements ViewBinding {
    public final View rootView;
    public final ImageView navigationButton;
    public final TextView title;
    public final ImageView actionButton;

    public ToolbarViewBinding(View rootView, ImageView navigationButton, TextView title, ImageView actionButton) {
        this.rootView = rootView;
        this.navigationButton = navigationButton;
        this.title = title;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The first of the three views that is missing is named in the exception.
     */
    public static ToolbarViewBinding bind(View view) {
        // id is reassigned before each lookup, so after a null result it still holds that view's
        // ID for the message below.
        int id = R.id.navigation_button;
        ImageView navigationButton = ViewFinder.findChildViewById(id, view);
        if (navigationButton != null) {
            id = R.id.toolbar_title;
            TextView title = ViewFinder.findChildViewById(id, view);
            if (title != null) {
                id = R.id.action_button;
                ImageView actionButton = ViewFinder.findChildViewById(id, view);
                if (actionButton != null) {
                    return new ToolbarViewBinding(view, navigationButton, title, actionButton);
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
