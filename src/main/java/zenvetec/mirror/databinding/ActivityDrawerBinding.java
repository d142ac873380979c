/*
 * Checks that a LinearLayout root holds an ads container, a drawer layout and a navigation bar
 * view, then wraps the root in a binding. bind looks the three IDs up in that order, stops at the
 * first one that comes back null, and reports it by resource name. getRoot hands back the root
 * given to bind.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;

public final class ActivityDrawerBinding implements ViewBinding {

    public final View rootView;

    public ActivityDrawerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityDrawerBinding bind(View rootView) {
        int id;
        // id is written just before each lookup, so after a break it names the missing view; for
        // example, a null drawer_layout yields a message ending in id/drawer_layout.
        missingId: {
            id = R.id.ads_container;
            FrameLayout adsContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.ads_container, rootView);
            if (adsContainer == null) {
                break missingId;
            }

            id = R.id.drawer_layout;
            CrossPromotionDrawerLayout drawerLayout = (CrossPromotionDrawerLayout) ViewFinder.findChildViewById(R.id.drawer_layout, rootView);
            if (drawerLayout == null) {
                break missingId;
            }

            // The cast sits before the navigation bar check, so a root that is not a LinearLayout
            // throws ClassCastException before that view is looked for.
            LinearLayout rootView2 = (LinearLayout) rootView;
            id = R.id.navigation_bar_view;
            View navigationBarView = ViewFinder.findChildViewById(R.id.navigation_bar_view, rootView);
            if (navigationBarView != null) {
                // The stored rootView is the view passed to bind.
                return new ActivityDrawerBinding(rootView2);
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
