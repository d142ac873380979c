/*
 * Wraps a menu view whose root is a LinearLayout, after ViewBindings.findChildViewById confirms
 * that the delete and share items exist under it; getRoot returns that root. A missing item throws
 * NullPointerException before the root type is checked.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import zenvetec.mirror.free.R;

import androidx.viewbinding.ViewBindings;

public final class ViewMainMenuBinding implements ViewBinding {
    private final View rootView;

    private ViewMainMenuBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A root lacking delete_item fails at once with a message naming delete_item, and share_item
     * is then not searched.
     */
    public static ViewMainMenuBinding bind(View rootView) {
        int id = R.id.delete_item;
        missingId: {
            if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.share_item;
            if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            // The root view must be a LinearLayout
            LinearLayout layout = (LinearLayout) rootView;
            return new ViewMainMenuBinding(rootView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
