/*
 * Checks that a welcome dialog's root holds message, negative button, positive button and title
 * text views, in that order. The root must then be a ConstraintLayout. Each of these is a check
 * only, and the binding keeps no view references.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import views.ViewUtils;

import zenvetec.mirror.free.R;

public final class WelcomeDialogLayoutBinding implements LayoutBinding {
    public static WelcomeDialogLayoutBinding bind(View rootView) {
        // id is advanced before each lookup, so a failure reports the view that was actually
        // missing. For example, a missing positive button yields its resource name even though the
        // two earlier checks passed.
        int id = R.id.message_text_view;
        if (((TextView) ViewUtils.findChildViewById(R.id.message_text_view, rootView)) != null) {
            id = R.id.negative_button;
            if (((TextView) ViewUtils.findChildViewById(R.id.negative_button, rootView)) != null) {
                id = R.id.positive_button;
                if (((TextView) ViewUtils.findChildViewById(R.id.positive_button, rootView)) != null) {
                    id = R.id.title_text_view;
                    if (((TextView) ViewUtils.findChildViewById(R.id.title_text_view, rootView)) != null) {
                        // The root view must be a ConstraintLayout
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        return new WelcomeDialogLayoutBinding();
                    }
                }
            }
        }
        // This is reached whenever any of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
