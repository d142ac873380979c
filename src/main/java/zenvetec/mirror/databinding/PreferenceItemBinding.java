/*
 * Validates a preference row: two guidelines, top and bottom dividers, the platform summary, title
 * and widget frame ids, and a ConstraintLayout root. It returns a binding with no stored views.
 * Checks run in the order written, and the first null result is thrown as a NullPointerException
 * naming that id.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import m2.a_2;

import zenvetec.mirror.free.R;

import rc.h0_2;

public final class PreferenceItemBinding implements a_2 {

    public static PreferenceItemBinding bind(View rootView) {
        int id = R.id_2.bottom_guide;
        missingId: {
            if (((Guideline) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            // The dividers are null-checked without a cast, so a view of any type satisfies them.
            id = R.id_2.divider_view_bottom;
            if (h0_2.w(id, rootView) == null) {
                break missingId;
            }

            id = R.id_2.divider_view_top;
            if (h0_2.w(id, rootView) == null) {
                break missingId;
            }

            // This id and the title and widget frame ids come from android.R, the framework's
            // resources. If one is missing, getResourceName gives a framework name such as
            // android:id/summary.
            id = android.R.id.summary;
            if (((TextView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = android.R.id.title;
            if (((TextView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.top_guide;
            if (((Guideline) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = android.R.id.widget_frame;
            if (((FrameLayout) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout layout = (ConstraintLayout) rootView;
            return new PreferenceItemBinding();
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
