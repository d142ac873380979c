/*
 * Confirms that a ConstraintLayout root holds an ads container, back button, image pager, menu
 * button and rotate button, then wraps the root. bind checks the five IDs in that order and throws
 * NullPointerException naming the first one missing. The private constructor leaves bind as the
 * only way to get an instance, and getRoot returns the view given to bind.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class ActivityGalleryImageViewerBinding implements ViewBinding {
    private final View rootView;

    private ActivityGalleryImageViewerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityGalleryImageViewerBinding bind(View rootView) {
        int id;
        // Each cast runs before its null check; casting null succeeds, so a missing view reaches
        // the check, while a view of another class under the ID throws ClassCastException.
        missingId: {
            id = R.id.ads_container;
            FrameLayout adsContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.ads_container, rootView);
            if (adsContainer == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(R.id.back_button, rootView);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.full_image_viewer;
            ViewPager fullImageViewer = (ViewPager) ViewFinder.findChildViewById(R.id.full_image_viewer, rootView);
            if (fullImageViewer == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageView menuButton = (ImageView) ViewFinder.findChildViewById(R.id.menu_button, rootView);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.rotate_btn;
            ImageButton rotateBtn = (ImageButton) ViewFinder.findChildViewById(R.id.rotate_btn, rootView);
            if (rotateBtn == null) {
                break missingId;
            }

            // Only the class is tested here: a root that is not a ConstraintLayout fails, and
            // otherwise the binding stores the same root object.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            return new ActivityGalleryImageViewerBinding(rootView);
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
