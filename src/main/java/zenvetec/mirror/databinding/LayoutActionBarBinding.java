package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m2.a_2;

import zenvetec.mirror.free.R;

import rc.h0_2;

public final class LayoutActionBarBinding implements a_2 {

    public static LayoutActionBarBinding bind(View rootView) {
        int id = R.id_2.action_bar_title;
        missingId: {
            if (((TextView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.back_button;
            if (((ImageView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // This check comes after the root cast, so a root that is not a ConstraintLayout fails
            // with ClassCastException before a missing menu_button is reported.
            id = R.id_2.menu_button;
            if (((ImageView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            return new LayoutActionBarBinding();
        }

        // id holds the last id tried, so the message names the first of title, back button or menu
        // button that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
