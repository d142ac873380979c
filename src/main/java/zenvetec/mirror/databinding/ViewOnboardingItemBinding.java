/*
 * Checks that an onboarding item's root contains a container, an icon, a title text and a toggle
 * switch, in that order. A missing child stops binding with an exception naming it. The returned
 * binding holds no references to these views.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import views.ViewUtils;

import zenvetec.mirror.free.R;

public final class ViewOnboardingItemBinding implements LayoutBinding {
    public static ViewOnboardingItemBinding bind(View rootView) {
        // id tracks the view currently being checked. For example, if the toggle is missing, id is
        // R.id.toggle when the loop of checks ends and the throw runs.
        int id = R.id.container;
        if (((ConstraintLayout) ViewUtils.findChildViewById(R.id.container, rootView)) != null) {
            // The icon ID is taken from a different R class than the other three IDs.
            id = com.inmobi.ads.R.id.icon;
            if (((AppCompatImageView) ViewUtils.findChildViewById(com.inmobi.ads.R.id.icon, rootView)) != null) {
                id = R.id.title_text_view;
                if (((TextView) ViewUtils.findChildViewById(R.id.title_text_view, rootView)) != null) {
                    id = R.id.toggle;
                    if (((SwitchCompat) ViewUtils.findChildViewById(R.id.toggle, rootView)) != null) {
                        // The root view must be a FrameLayout
                        FrameLayout layout = (FrameLayout) rootView;
                        return new ViewOnboardingItemBinding();
                    }
                }
            }
        }
        // The first lookup that returned null decides which resource name appears in this message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
