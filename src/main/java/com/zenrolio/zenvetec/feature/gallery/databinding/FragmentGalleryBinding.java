/*
 * View binding for the gallery fragment layout: a ConstraintLayout root holding a bottom panel, an
 * empty-state image, a RecyclerView, two toolbar decoration views and a toolbar container. bind
 * looks up each child by ID in a fixed order and stops at the first one that is missing. The
 * bottom panel and toolbar container are wrapped in their own nested bindings. The variable i
 * always holds the ID currently being looked up, so the error message names the first view that
 * could not be found.
 */
package com.zenrolio.zenvetec.feature.gallery.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.mirror.commons.ui.databinding.ToolbarViewBinding;

import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;

public final class FragmentGalleryBinding implements ViewBinding {
    public final GalleryBottomPanelBinding bottomPanel;
    public final AppCompatImageView emptyView;
    public final RecyclerView recyclerView;
    public final View shadowToolbar;
    public final View strokeToolbar;
    public final ToolbarViewBinding toolbarContainer;

    public final ConstraintLayout rootView;

    public FragmentGalleryBinding(ConstraintLayout constraintLayout, GalleryBottomPanelBinding galleryBottomPanelBinding, AppCompatImageView appCompatImageView, RecyclerView recyclerView, View view, View view2,
            ToolbarViewBinding toolbarViewBinding) {
        this.rootView = constraintLayout;
        this.bottomPanel = galleryBottomPanelBinding;
        this.emptyView = appCompatImageView;
        this.recyclerView = recyclerView;
        this.shadowToolbar = view;
        this.strokeToolbar = view2;
        this.toolbarContainer = toolbarViewBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Children are checked in this order: bottom_container, empty_view, recycler_view,
     * shadow_toolbar, stroke_toolbar, toolbar_container.
     */
    public static FragmentGalleryBinding bind(View view) {
        int i = R.id.bottom_container;
        View bottomContainer = ViewFinder.findChildViewById(R.id.bottom_container, view);
        if (bottomContainer != null) {
            // The nested binding runs at once, so a child missing inside the bottom panel is
            // reported by that binding before any later ID here is checked.
            GalleryBottomPanelBinding bottomPanel = GalleryBottomPanelBinding.bind(bottomContainer);
            i = R.id.empty_view;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.empty_view, view);
            if (appCompatImageView != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, view);
                if (recyclerView != null) {
                    i = R.id.shadow_toolbar;
                    View shadowToolbar = ViewFinder.findChildViewById(R.id.shadow_toolbar, view);
                    if (shadowToolbar != null) {
                        i = R.id.stroke_toolbar;
                        View strokeToolbar = ViewFinder.findChildViewById(R.id.stroke_toolbar, view);
                        if (strokeToolbar != null) {
                            i = R.id.toolbar_container;
                            View toolbarContainer = ViewFinder.findChildViewById(R.id.toolbar_container, view);
                            if (toolbarContainer != null) {
                                // The root view is cast to ConstraintLayout, so any other root
                                // type throws ClassCastException; the toolbar binding is created
                                // last.
                                return new FragmentGalleryBinding((ConstraintLayout) view, bottomPanel, appCompatImageView, recyclerView, shadowToolbar, strokeToolbar, ToolbarViewBinding.bind(toolbarContainer));
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, for example ending in
        // "id/empty_view" when that view is absent.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Only reached if the preceding call returns.
        return null;
    }
}
