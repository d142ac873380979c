/*
 * Binds a second drawer layout with a LinearLayout root, using the same three lookups in the same
 * order: adFrame, the ads include, then drawer_layout. The first null result stops the walk and
 * throws with that view's resource name. Otherwise the root is cast to LinearLayout and stored in
 * both rootView and rootLayout.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

import k0.h0.a;

import zenvetec.mirror.free.R;

public final class ActivityDrawerTempSimplifiedBinding implements a {
    public final FrameLayout adFrame;
    public final CrossPromotionDrawerLayout drawerLayout;
    public final LinearLayout rootView;
    /**
     * The same object as rootView: bind passes the single cast root view for both.
     */
    public final LinearLayout rootLayout;

    public ActivityDrawerTempSimplifiedBinding(LinearLayout linearLayout, FrameLayout frameLayout, IncludeAdsBinding includeAdsBinding, CrossPromotionDrawerLayout crossPromotionDrawerLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.adFrame = frameLayout;
        this.drawerLayout = crossPromotionDrawerLayout;
        this.rootLayout = linearLayout2;
    }

    public static ActivityDrawerTempSimplifiedBinding bind(View view) {
        int id = R.id.adFrame;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.adFrame);
        if (frameLayout != null) {
            id = R.id.ads;
            View adsView = view.findViewById(R.id.ads);
            if (adsView != null) {
                IncludeAdsBinding adsBinding = IncludeAdsBinding.bind(adsView);
                id = R.id.drawer_layout;
                CrossPromotionDrawerLayout crossPromotionDrawerLayout = (CrossPromotionDrawerLayout) view.findViewById(R.id.drawer_layout);
                if (crossPromotionDrawerLayout != null) {
                    // This cast throws ClassCastException if the root is not a LinearLayout, and
                    // it happens only after all three lookups succeeded.
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new ActivityDrawerTempSimplifiedBinding(linearLayout, frameLayout, adsBinding, crossPromotionDrawerLayout, linearLayout);
                }
            }
        }
        // Reached from any failed check. id was updated just before each lookup, so it holds the
        // missing view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
