/*
 * Verifies that a ConstraintLayout page holds six required children, checked in this order: bottom
 * container, bottom guide, playback play/pause button, playback group, rotated image view and
 * playback seek bar. The first null lookup is reported by resource name through Preconditions2.
 * Once all six pass, bind casts the root and constructs the binding from the bottom_container view
 * it found. The class implements LayoutBinding and has no getRoot.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.custom.RotatedImageView;

import unnamed.ViewFinder;
import unnamed.Preconditions2;
import unnamed.LayoutBinding;

public final class FragmentScreensSetSlidePageBinding implements LayoutBinding {

    /**
     * bind stores the bottom_container child here, so this field holds that view and not the page
     * root.
     */
    public final View rootView;

    public FragmentScreensSetSlidePageBinding(View rootView) {
        this.rootView = rootView;
    }

    public static FragmentScreensSetSlidePageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_container;
            // Looked up as a plain View, so bottom_container may be any class; the reference is
            // kept for the constructor call at the end.
            View bottomContainer = ViewFinder.findChildViewById(R.id.bottom_container, rootView);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewFinder.findChildViewById(R.id.bottom_guide, rootView);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.play_pause_button_playback;
            AppCompatImageView playPauseButtonPlayback = (AppCompatImageView) ViewFinder.findChildViewById(R.id.play_pause_button_playback, rootView);
            if (playPauseButtonPlayback == null) {
                break missingId;
            }

            id = R.id.playback_group;
            // The Group needs its own ID in the tree to pass this check.
            Group playbackGroup = (Group) ViewFinder.findChildViewById(R.id.playback_group, rootView);
            if (playbackGroup == null) {
                break missingId;
            }

            id = R.id.rotated_image_view;
            RotatedImageView rotatedImageView = (RotatedImageView) ViewFinder.findChildViewById(R.id.rotated_image_view, rootView);
            if (rotatedImageView == null) {
                break missingId;
            }

            id = R.id.seek_bar_playback;
            AppCompatSeekBar seekBarPlayback = (AppCompatSeekBar) ViewFinder.findChildViewById(R.id.seek_bar_playback, rootView);
            if (seekBarPlayback == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all six
            // children exist.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            return new FragmentScreensSetSlidePageBinding(bottomContainer);
        }
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
