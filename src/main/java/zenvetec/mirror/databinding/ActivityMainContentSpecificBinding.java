/*
 * Confirms that an inflated layout contains the zoom button before wrapping its root view, and
 * fails at once, naming the missing view's resource, when the button is absent.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import binding.Binding;

public final class ActivityMainContentSpecificBinding implements Binding {

    @NonNull
    public final View rootView;

    public ActivityMainContentSpecificBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityMainContentSpecificBinding bind(@NonNull View rootView) {
        // The button is only checked for, never stored, so the binding exposes nothing beyond the
        // root view.
        if ((ImageButton) ViewFinder.findView(R.id.zoom_button, rootView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.zoom_button)));
        }
        return new ActivityMainContentSpecificBinding(rootView);
    }
}
