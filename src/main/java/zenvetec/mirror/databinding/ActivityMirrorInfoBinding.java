/*
 * Verifies an info screen: an action bar container, which is passed on to LayoutActionBarBinding
 * for its own checks, two ad containers, a version label and a ConstraintLayout root. The first
 * missing id ends the checks and is reported by resource name.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

import zenvetec.mirror.free.R;

import rc.h0_2;

public final class ActivityMirrorInfoBinding implements a_2 {

    public static ActivityMirrorInfoBinding bind(View rootView) {
        int id = R.id_2.action_bar_container;
        missingId: {
            View actionBarContainer = h0_2.w(id, rootView);
            if (actionBarContainer == null) {
                break missingId;
            }
            // A failure inside this nested bind comes out as its exception, naming an action bar
            // child rather than one of this layout's ids. The binding it returns is discarded.
            LayoutActionBarBinding.bind(actionBarContainer);

            id = R.id_2.ads_container;
            if (((FrameLayout) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.ads_container_bottom;
            if (((FrameLayout) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.app_version;
            if (((TextView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout layout = (ConstraintLayout) rootView;
            return new ActivityMirrorInfoBinding();
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
