/*
 * Validates a layout tree before anything uses it. bind walks eighteen child IDs in a fixed order,
 * from the back button to the zoom bar container, and stops at the first lookup that returns null.
 * On success it casts the root to ConstraintLayout and wraps it; on failure it turns the saved ID
 * into its resource name and throws NullPointerException. getRoot only returns the stored root, so
 * children are reached only through that root.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.CameraTuningSeekBarView;
import zenvetec.mirror.view.SeekBarRotator;
import zenvetec.mirror.view.custom.HorizontalModePicker;
import zenvetec.mirror.view.custom.Preview;
import zenvetec.mirror.view.custom.RotatedImageView;

import unnamed.ViewFinder;

/**
 * Binding for the main ConstraintLayout screen. All eighteen child views below must be present,
 * and only the root is kept.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Holds the root passed to bind.
     */
    public final View rootView;

    /**
     * Public and unchecked: a binding built here skips every child check that bind performs.
     */
    public ActivityMainBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The first failing lookup ends the walk, so IDs after it are never looked up and only that
     * one is reported.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw, with
        // id still holding the ID of the lookup that failed.
        missingId: {
            // Each step writes id before its lookup; for example, if exposure_bar is missing, id
            // equals R.id.exposure_bar at the break and the message ends in id/exposure_bar.
            id = R.id.back_button;
            ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(R.id.back_button, rootView);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            // Looked up as a plain View, so bottom_container may be any class.
            View bottomContainer = ViewFinder.findChildViewById(R.id.bottom_container, rootView);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewFinder.findChildViewById(R.id.bottom_guide, rootView);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.exposure_bar;
            CameraTuningSeekBarView exposureBar = (CameraTuningSeekBarView) ViewFinder.findChildViewById(R.id.exposure_bar, rootView);
            if (exposureBar == null) {
                break missingId;
            }

            id = R.id.hamburger_button;
            ImageButton hamburgerButton = (ImageButton) ViewFinder.findChildViewById(R.id.hamburger_button, rootView);
            if (hamburgerButton == null) {
                break missingId;
            }

            id = R.id.how_to_button;
            AppCompatImageView howToButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.how_to_button, rootView);
            if (howToButton == null) {
                break missingId;
            }

            id = R.id.light_bulb_button;
            ImageButton lightBulbButton = (ImageButton) ViewFinder.findChildViewById(R.id.light_bulb_button, rootView);
            if (lightBulbButton == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageView menuButton = (ImageView) ViewFinder.findChildViewById(R.id.menu_button, rootView);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.mode_picker;
            HorizontalModePicker modePicker = (HorizontalModePicker) ViewFinder.findChildViewById(R.id.mode_picker, rootView);
            if (modePicker == null) {
                break missingId;
            }

            id = R.id.preview;
            // A view under this ID that is not a Preview throws ClassCastException here instead of
            // reaching the null check.
            Preview preview = (Preview) ViewFinder.findChildViewById(R.id.preview, rootView);
            if (preview == null) {
                break missingId;
            }

            id = R.id.rotated_preview_image;
            RotatedImageView rotatedPreviewImage = (RotatedImageView) ViewFinder.findChildViewById(R.id.rotated_preview_image, rootView);
            if (rotatedPreviewImage == null) {
                break missingId;
            }

            id = R.id.seek_bar_playback;
            AppCompatSeekBar seekBarPlayback = (AppCompatSeekBar) ViewFinder.findChildViewById(R.id.seek_bar_playback, rootView);
            if (seekBarPlayback == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = (Guideline) ViewFinder.findChildViewById(R.id.top_guideline, rootView);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.vertical_guide_playback_1;
            Guideline verticalGuidePlayback1 = (Guideline) ViewFinder.findChildViewById(R.id.vertical_guide_playback_1, rootView);
            if (verticalGuidePlayback1 == null) {
                break missingId;
            }

            id = R.id.vertical_guide_playback_2;
            Guideline verticalGuidePlayback2 = (Guideline) ViewFinder.findChildViewById(R.id.vertical_guide_playback_2, rootView);
            if (verticalGuidePlayback2 == null) {
                break missingId;
            }

            id = R.id.view_stub_permission_view_controller;
            // ViewStub.inflate removes the stub from its parent, so this check expects bind to run
            // before the stub is inflated.
            ViewStub viewStubPermissionViewController = (ViewStub) ViewFinder.findChildViewById(R.id.view_stub_permission_view_controller, rootView);
            if (viewStubPermissionViewController == null) {
                break missingId;
            }

            id = R.id.zoom_bar;
            // zoom_bar and exposure_bar share the CameraTuningSeekBarView class, but each has its
            // own ID and its own null check.
            CameraTuningSeekBarView zoomBar = (CameraTuningSeekBarView) ViewFinder.findChildViewById(R.id.zoom_bar, rootView);
            if (zoomBar == null) {
                break missingId;
            }

            id = R.id.zoom_bar_container;
            SeekBarRotator zoomBarContainer = (SeekBarRotator) ViewFinder.findChildViewById(R.id.zoom_bar_container, rootView);
            if (zoomBarContainer == null) {
                break missingId;
            }

            // The root cast comes after all eighteen checks, so a missing child is reported before
            // a root of the wrong class.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            return new ActivityMainBinding(rootView2);
        }
        // throwJavaNpe always throws, so the trailing return null only satisfies the compiler.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
