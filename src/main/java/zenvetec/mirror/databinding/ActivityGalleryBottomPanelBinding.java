/*
 * Checks a bottom panel for a delete group and a share group, each made of an icon, a container
 * and a label, and requires the root to be a LinearLayout. It then returns a binding object with
 * no fields. Lookups run in order, and the first null result becomes the NullPointerException,
 * named by its resource name.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import m2.a_2;

import zenvetec.mirror.free.R;

import rc.h0_2;

public final class ActivityGalleryBottomPanelBinding implements a_2 {

    public static ActivityGalleryBottomPanelBinding bind(View rootView) {
        int id = R.id_2.deleteBottom;
        missingId: {
            if (((ImageView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.deleteBottomContainer;
            if (((LinearLayout) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.deleteBottomText;
            if (((TextView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            // The root view must be a LinearLayout
            LinearLayout layout = (LinearLayout) rootView;

            // The root cast just above runs after the delete views pass but before any share view
            // is checked. So a root that is not a LinearLayout throws ClassCastException even when
            // a share view is also missing.
            id = R.id_2.shareBottom;
            if (((ImageView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.shareBottomContainer;
            if (((LinearLayout) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.shareBottomText;
            if (((TextView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            return new ActivityGalleryBottomPanelBinding();
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
