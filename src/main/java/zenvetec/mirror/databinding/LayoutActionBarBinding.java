/*
 * Binds an action bar layout: it confirms a title text view, a back button and a menu button under
 * the root and that the root is a ConstraintLayout, then keeps the root for getRoot.
 * ActivityMirrorInfoBinding passes its action bar container here, so a failure stops that caller
 * too.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import zenvetec.mirror.free.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutActionBarBinding implements ViewBinding {
    private final View rootView;

    private LayoutActionBarBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutActionBarBinding bind(View rootView) {
        int id = R.id.action_bar_title;
        missingId: {
            if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.back_button;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The root cast happens before this lookup. A root that is not a ConstraintLayout,
            // paired with a missing menu_button, therefore throws ClassCastException rather than
            // the missing-view exception.
            id = R.id.menu_button;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            return new LayoutActionBarBinding(rootView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
