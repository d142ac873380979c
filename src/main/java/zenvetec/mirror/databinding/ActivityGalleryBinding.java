/*
 * Checks that a LinearLayout root contains an ads container and a fragment container, then returns
 * a binding that keeps no reference to any view. The two IDs are checked in order, and the first
 * missing one is passed by resource name to Preconditions2.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;
import unnamed.Preconditions2;
import unnamed.LayoutBinding;

public final class ActivityGalleryBinding implements LayoutBinding {

    public static ActivityGalleryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ads_container;
            FrameLayout adsContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.ads_container, rootView);
            if (adsContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container_main;
            FragmentContainerView fragmentContainerMain = (FragmentContainerView) ViewFinder.findChildViewById(R.id.fragment_container_main, rootView);
            if (fragmentContainerMain == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both
            // children were found.
            LinearLayout rootView2 = (LinearLayout) rootView;
            return new ActivityGalleryBinding();
        }
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
