/*
 * Binds a layout whose root is a LinearLayout holding a drawer. bind looks up adFrame, then the
 * ads include, then drawer_layout, and throws with the resource name of the first one that is
 * missing. On success it casts the root once and passes it as both rootView and rootLayout.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import k0.h0.a;

import zenvetec.mirror.free.R;

public final class ActivityDrawerDashboardSimplifiedBinding implements a {
    public final FrameLayout adFrame;
    public final CrossPromotionDrawerLayout drawerLayout;
    public final LinearLayout rootView;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    public final LinearLayout rootLayout;

    public ActivityDrawerDashboardSimplifiedBinding(LinearLayout linearLayout, FrameLayout frameLayout, IncludeAdsBinding includeAdsBinding, CrossPromotionDrawerLayout crossPromotionDrawerLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.adFrame = frameLayout;
        this.drawerLayout = crossPromotionDrawerLayout;
        this.rootLayout = linearLayout2;
    }

    public static ActivityDrawerDashboardSimplifiedBinding bind(View view) {
        int id = R.id.adFrame;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.adFrame);
        if (frameLayout != null) {
            id = R.id.ads;
            View adsView = view.findViewById(R.id.ads);
            if (adsView != null) {
                // Runs before drawer_layout is looked up, so the drawer lookup happens only once
                // the ads include has been bound.
                IncludeAdsBinding adsBinding = IncludeAdsBinding.bind(adsView);
                id = R.id.drawer_layout;
                CrossPromotionDrawerLayout crossPromotionDrawerLayout = (CrossPromotionDrawerLayout) view.findViewById(R.id.drawer_layout);
                if (crossPromotionDrawerLayout != null) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new ActivityDrawerDashboardSimplifiedBinding(linearLayout, frameLayout, adsBinding, crossPromotionDrawerLayout, linearLayout);
                }
            }
        }
        // id names the step that failed. For example, it is drawer_layout when adFrame and ads
        // were both found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
