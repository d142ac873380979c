/*
 * Checks that a ConstraintLayout panel contains six controls, namely the freeze/play-pause
 * shutter, the gallery button and its container, and the rotate, save and share buttons, then
 * wraps the panel. bind tests the IDs in that order, stops at the first null, and reports it by
 * resource name. getRoot returns the root already typed as ConstraintLayout.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.mirror.commons.ui.widgets.RoundedImageView;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.custom.ShutterButton;

import unnamed.ViewFinder;

public final class ActivityMainBottomPanelBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout, so callers of getRoot get the layout class without a cast.
     */
    public final ConstraintLayout rootView;

    /**
     * Public and unchecked: building a binding this way skips the six child checks that bind
     * performs.
     */
    public ActivityMainBottomPanelBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBottomPanelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.freeze_play_pause;
            ShutterButton freezePlayPause = (ShutterButton) ViewFinder.findChildViewById(R.id.freeze_play_pause, rootView);
            if (freezePlayPause == null) {
                break missingId;
            }

            id = R.id.gallery_button;
            // gallery_button and gallery_button_container are separate required IDs, so both the
            // image and its FrameLayout must exist.
            RoundedImageView galleryButton = (RoundedImageView) ViewFinder.findChildViewById(R.id.gallery_button, rootView);
            if (galleryButton == null) {
                break missingId;
            }

            id = R.id.gallery_button_container;
            FrameLayout galleryButtonContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.gallery_button_container, rootView);
            if (galleryButtonContainer == null) {
                break missingId;
            }

            id = R.id.rotate_button;
            ImageButton rotateButton = (ImageButton) ViewFinder.findChildViewById(R.id.rotate_button, rootView);
            if (rotateButton == null) {
                break missingId;
            }

            id = R.id.save_button;
            ImageButton saveButton = (ImageButton) ViewFinder.findChildViewById(R.id.save_button, rootView);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageButton shareButton = (ImageButton) ViewFinder.findChildViewById(R.id.share_button, rootView);
            if (shareButton == null) {
                break missingId;
            }

            // The root cast comes last, so a root of the wrong class is only detected after all
            // six children were found.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            return new ActivityMainBottomPanelBinding(rootView2);
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
