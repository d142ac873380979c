/*
 * Validates a ConstraintLayout screen made of four guidelines, a grant button, a description text
 * and an illustration image, then wraps the root. bind checks two guidelines, casts the root,
 * checks the remaining five IDs, and throws NullPointerException naming the first one missing. The
 * binding keeps only the root, typed as ConstraintLayout, which getRoot returns directly.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrolio.foundation.android.components.RedistButton;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;

public final class PermissionViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public PermissionViewBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PermissionViewBinding bind(View rootView) {
        int id;
        missingId: {
            // The two bottom guidelines are looked up before the root is cast, so their absence is
            // reported even when the root has the wrong class.
            id = R.id.bottom_image_view_guide;
            Guideline bottomImageViewGuide = (Guideline) ViewFinder.findChildViewById(R.id.bottom_image_view_guide, rootView);
            if (bottomImageViewGuide == null) {
                break missingId;
            }

            id = R.id.button_bottom_guide;
            Guideline buttonBottomGuide = (Guideline) ViewFinder.findChildViewById(R.id.button_bottom_guide, rootView);
            if (buttonBottomGuide == null) {
                break missingId;
            }

            // The cast sits in the middle of the sequence: a root that is not a ConstraintLayout
            // throws ClassCastException here, before the grant button and later IDs are looked up.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            id = R.id.grant_permission_button;
            // The grant button must be a RedistButton; a view of another class under this ID
            // throws ClassCastException.
            RedistButton grantPermissionButton = (RedistButton) ViewFinder.findChildViewById(R.id.grant_permission_button, rootView);
            if (grantPermissionButton == null) {
                break missingId;
            }

            id = R.id.permission_description_text_view;
            TextView permissionDescriptionTextView = (TextView) ViewFinder.findChildViewById(R.id.permission_description_text_view, rootView);
            if (permissionDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.permission_illustration_image_view;
            AppCompatImageView permissionIllustrationImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.permission_illustration_image_view, rootView);
            if (permissionIllustrationImageView == null) {
                break missingId;
            }

            id = R.id.top_image_view_guide;
            Guideline topImageViewGuide = (Guideline) ViewFinder.findChildViewById(R.id.top_image_view_guide, rootView);
            if (topImageViewGuide == null) {
                break missingId;
            }

            id = R.id.top_text_view_guide;
            Guideline topTextViewGuide = (Guideline) ViewFinder.findChildViewById(R.id.top_text_view_guide, rootView);
            if (topTextViewGuide == null) {
                break missingId;
            }

            // The root that was already cast is stored, so getRoot needs no cast.
            return new PermissionViewBinding(rootView2);
        }
        // For example, a missing top_text_view_guide leaves id at that value, and the message ends
        // in id/top_text_view_guide.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
