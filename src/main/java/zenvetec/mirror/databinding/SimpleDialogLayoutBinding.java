/*
 * Confirms that a simple dialog's layout has a DialogButtonsPanelLayout, a message text view, and
 * negative and positive button text views under a ConstraintLayout root. The binding object it
 * returns keeps none of them.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.DialogButtonsPanelLayout;

import rc.h0_2;

public final class SimpleDialogLayoutBinding implements a_2 {

    public static SimpleDialogLayoutBinding bind(View rootView) {
        int id = R.id_2.bottm_buttons;
        missingId: {
            if (((DialogButtonsPanelLayout) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.message_text_view;
            if (((TextView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.negative_button;
            if (((TextView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.positive_button;
            if (((TextView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout layout = (ConstraintLayout) rootView;
            return new SimpleDialogLayoutBinding();
        }

        // If the message lookup fails, for instance, id equals R.id_2.message_text_view, and
        // neither the button checks nor the root cast run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
