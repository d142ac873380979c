/*
 * Binds the dashboard screen's inflated layout to typed fields. bind takes the root view and looks
 * up nineteen child views by resource id in a fixed order, each inside its own null check. The
 * first lookup that returns null ends the walk, so no binding is built. The local id is set before
 * every lookup, so the thrown exception can name the exact view that was missing. When every
 * lookup succeeds, the root is cast to ConstraintLayout and passed to the constructor with all the
 * children, and the constructor copies them into public final fields.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import k0.h0.a;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.custom.DashItemModeView;
import zenvetec.mirror.view.custom.TutorialView;

/**
 * Callers read views straight from these public final fields after a single bind, and none of the
 * references can change after construction.
 */
public final class ActivityDashboardBinding implements a {
    /**
     * Filled from the view whose id is acitivities_recycler, not from an id that matches the field
     * name.
     */
    public final RecyclerView activitiesRecycler;
    public final FrameLayout adContainer;
    public final FrameLayout adFrame;
    public final AppCompatImageView buttonBgd;
    /**
     * Each Guideline comes from its own id (center_grid, center_horizontal, center_vertical,
     * top_vertical) and is as required as any visible view: a layout that drops one fails to bind.
     */
    public final Guideline centerGrid;
    public final Guideline centerHorizontal;
    public final Guideline centerVertical;
    /**
     * The four DashItemModeView fields share one type, so only their ids (compare_item,
     * mirror3d_item, mirror_item, progress_item) tell them apart.
     */
    public final DashItemModeView compareItem;
    public final AppCompatImageView forwardArrow;
    public final LinearLayout gallery;
    public final TextView galleryTextView;
    public final ImageButton hamburgerButton;
    public final DashItemModeView mirror3dItem;
    public final DashItemModeView mirrorItem;
    public final DashItemModeView progressItem;
    /**
     * The same object bind received, cast to ConstraintLayout; every other field was found by
     * searching under it.
     */
    public final ConstraintLayout rootView;
    public final TextView recentActivities;
    public final Guideline topVertical;
    public final TutorialView tutorialContainer;

    /**
     * Arguments are assigned by position. The four DashItemModeView arguments go to compareItem,
     * mirror3dItem, mirrorItem and progressItem in that order, and guideline through guideline3 go
     * to centerGrid, centerHorizontal and centerVertical. Swapping two same-typed arguments at a
     * call site still compiles and mixes the fields up.
     */
    public ActivityDashboardBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, FrameLayout frameLayout, FrameLayout frameLayout2, IncludeAdsBinding includeAdsBinding, AppCompatImageView appCompatImageView, Guideline guideline, Guideline guideline2, Guideline guideline3, DashItemModeView dashItemModeView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, TextView textView, ImageButton imageButton, DashItemModeView dashItemModeView2, DashItemModeView dashItemModeView3, DashItemModeView dashItemModeView4, TextView textView2, Guideline guideline4, TutorialView tutorialView) {
        this.rootView = constraintLayout;
        this.activitiesRecycler = recyclerView;
        this.adContainer = frameLayout;
        this.adFrame = frameLayout2;
        this.buttonBgd = appCompatImageView;
        this.centerGrid = guideline;
        this.centerHorizontal = guideline2;
        this.centerVertical = guideline3;
        this.compareItem = dashItemModeView;
        this.forwardArrow = appCompatImageView2;
        this.gallery = linearLayout;
        this.galleryTextView = textView;
        this.hamburgerButton = imageButton;
        this.mirror3dItem = dashItemModeView2;
        this.mirrorItem = dashItemModeView3;
        this.progressItem = dashItemModeView4;
        this.recentActivities = textView2;
        this.topVertical = guideline4;
        this.tutorialContainer = tutorialView;
    }

    /**
     * Example: suppose the layout has every id except forward_arrow. The walk passes compare_item
     * and sets id to forward_arrow. findViewById returns null, every later lookup is skipped, and
     * control falls to the throw with id still naming forward_arrow. findViewById searches the
     * given view and its descendants, so a matching id anywhere in the inflated tree satisfies a
     * lookup.
     */
    public static ActivityDashboardBinding bind(View view) {
        int id = R.id.acitivities_recycler;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.acitivities_recycler);
        if (recyclerView != null) {
            id = R.id.ad_container;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.ad_container);
            if (frameLayout != null) {
                id = R.id.adFrame;
                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.adFrame);
                if (frameLayout2 != null) {
                    id = R.id.ads;
                    // Fetched as a plain View with no cast and handed to IncludeAdsBinding.bind.
                    // The nested binding is built before button_bgd is looked up, so the rest of
                    // the walk continues only after that call returns.
                    View adsView = view.findViewById(R.id.ads);
                    if (adsView != null) {
                        IncludeAdsBinding adsBinding = IncludeAdsBinding.bind(adsView);
                        id = R.id.button_bgd;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.button_bgd);
                        if (appCompatImageView != null) {
                            id = R.id.center_grid;
                            Guideline guideline = (Guideline) view.findViewById(R.id.center_grid);
                            if (guideline != null) {
                                id = R.id.center_horizontal;
                                Guideline guideline2 = (Guideline) view.findViewById(R.id.center_horizontal);
                                if (guideline2 != null) {
                                    id = R.id.center_vertical;
                                    Guideline guideline3 = (Guideline) view.findViewById(R.id.center_vertical);
                                    if (guideline3 != null) {
                                        id = R.id.compare_item;
                                        DashItemModeView dashItemModeView = (DashItemModeView) view.findViewById(R.id.compare_item);
                                        if (dashItemModeView != null) {
                                            id = R.id.forward_arrow;
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.forward_arrow);
                                            if (appCompatImageView2 != null) {
                                                id = R.id.gallery;
                                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.gallery);
                                                if (linearLayout != null) {
                                                    id = R.id.gallery_text_view;
                                                    TextView textView = (TextView) view.findViewById(R.id.gallery_text_view);
                                                    if (textView != null) {
                                                        id = R.id.hamburger_button;
                                                        ImageButton imageButton = (ImageButton) view.findViewById(R.id.hamburger_button);
                                                        if (imageButton != null) {
                                                            id = R.id.mirror3d_item;
                                                            DashItemModeView dashItemModeView2 = (DashItemModeView) view.findViewById(R.id.mirror3d_item);
                                                            if (dashItemModeView2 != null) {
                                                                id = R.id.mirror_item;
                                                                DashItemModeView dashItemModeView3 = (DashItemModeView) view.findViewById(R.id.mirror_item);
                                                                if (dashItemModeView3 != null) {
                                                                    id = R.id.progress_item;
                                                                    DashItemModeView dashItemModeView4 = (DashItemModeView) view.findViewById(R.id.progress_item);
                                                                    if (dashItemModeView4 != null) {
                                                                        id = R.id.recent_activities;
                                                                        TextView textView2 = (TextView) view.findViewById(R.id.recent_activities);
                                                                        if (textView2 != null) {
                                                                            id = R.id.top_vertical;
                                                                            Guideline guideline4 = (Guideline) view.findViewById(R.id.top_vertical);
                                                                            if (guideline4 != null) {
                                                                                id = R.id.tutorial_container;
                                                                                TutorialView tutorialView = (TutorialView) view.findViewById(R.id.tutorial_container);
                                                                                if (tutorialView != null) {
                                                                                    // Reached only when all nineteen lookups found a
                                                                                    // view. The cast of the root to ConstraintLayout
                                                                                    // comes last, so a root of another type raises
                                                                                    // ClassCastException only after every child was
                                                                                    // found.
                                                                                    return new ActivityDashboardBinding((ConstraintLayout) view, recyclerView, frameLayout, frameLayout2, adsBinding, appCompatImageView, guideline, guideline2, guideline3, dashItemModeView, appCompatImageView2, linearLayout, textView, imageButton, dashItemModeView2, dashItemModeView3, dashItemModeView4, textView2, guideline4, tutorialView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to this line. getResourceName turns the numeric id
        // into its package:type/entry name, so the message names the view rather than a number,
        // and the caller never receives a partly built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
