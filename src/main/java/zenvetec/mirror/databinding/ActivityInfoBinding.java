/*
 * Wraps a LinearLayout root after checking, in order, that it contains an ads container and a
 * fragment container. The private constructor leaves bind as the only entry point, and getRoot
 * returns the view passed to it.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class ActivityInfoBinding implements ViewBinding {
    private final View rootView;

    private ActivityInfoBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ads_container;
            FrameLayout adsContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.ads_container, rootView);
            if (adsContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewFinder.findChildViewById(R.id.fragment_container, rootView);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Fails with ClassCastException for a root that is not a LinearLayout.
            LinearLayout rootView2 = (LinearLayout) rootView;
            return new ActivityInfoBinding(rootView);
        }
        // Intrinsics.throwJavaNpe throws a NullPointerException carrying the full resource name,
        // such as one ending in id/fragment_container, so the return after it is never reached.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
