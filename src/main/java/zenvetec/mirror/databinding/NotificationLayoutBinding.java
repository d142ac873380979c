/*
 * Checks that a FrameLayout root contains an app button layout, a divider image and a flashlight
 * image, in that order, and returns a binding that stores no views. The first missing ID is passed
 * by resource name to Preconditions2.throwNullPointer.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;
import unnamed.Preconditions2;
import unnamed.LayoutBinding;

public final class NotificationLayoutBinding implements LayoutBinding {

    public static NotificationLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.app_button;
            // app_button must be a LinearLayout or a subclass of it.
            LinearLayout appButton = (LinearLayout) ViewFinder.findChildViewById(R.id.app_button, rootView);
            if (appButton == null) {
                break missingId;
            }

            id = R.id.divider_view;
            ImageView dividerView = (ImageView) ViewFinder.findChildViewById(R.id.divider_view, rootView);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.flashlight_button;
            ImageView flashlightButton = (ImageView) ViewFinder.findChildViewById(R.id.flashlight_button, rootView);
            if (flashlightButton == null) {
                break missingId;
            }

            // A root of another class throws ClassCastException here, after all three children
            // were found.
            FrameLayout rootView2 = (FrameLayout) rootView;
            return new NotificationLayoutBinding();
        }
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
