/*
 * Binds a settings screen's view tree by checking, in a fixed order, for seven required views and
 * keeping four of them as public fields. The static bind method nests one null check per ID. The
 * first ID whose result is null stops the walk, and its resource name goes into a
 * NullPointerException message, so later IDs are never looked up. The nested ads view is passed to
 * IncludeAdsBinding.bind before the back button is looked up. Once every check passes, the root is
 * cast to ConstraintLayout and the constructor receives the kept views.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import zenvetec.mirror.free.R;

import qd.f0_2;

import u2.a_2;

public final class SettingsActivityBinding implements a_2 {
    public final View actionBarBackground;
    public final FrameLayout adFrame;
    public final FrameLayout settings;
    public final View shadowToolbar;

    /**
     * Takes the views in the same order as the fields; bind passes only views that have passed its
     * null checks.
     */
    public SettingsActivityBinding(View actionBarBackground, FrameLayout adFrame, FrameLayout settings, View shadowToolbar) {
        this.actionBarBackground = actionBarBackground;
        this.adFrame = adFrame;
        this.settings = settings;
        this.shadowToolbar = shadowToolbar;
    }

    /**
     * Example: if adFrame is present but ads is missing, the message ends with the resource name
     * of R.id.ads, and back_image_button, settings, shadow_toolbar and title are never looked up.
     */
    public static SettingsActivityBinding bind(View rootView) {
        View actionBarBackground = f0_2.v(R.id.action_bar_background, rootView);
        if (actionBarBackground != null) {
            FrameLayout adFrame = (FrameLayout) f0_2.v(R.id.adFrame, rootView);
            if (adFrame != null) {
                View ads = f0_2.v(R.id.ads, rootView);
                if (ads != null) {
                    IncludeAdsBinding.bind(ads);
                    ImageButton backImageButton = (ImageButton) f0_2.v(R.id.back_image_button, rootView);
                    if (backImageButton != null) {
                        FrameLayout settings = (FrameLayout) f0_2.v(R.id.settings, rootView);
                        if (settings != null) {
                            View shadowToolbar = f0_2.v(R.id.shadow_toolbar, rootView);
                            if (shadowToolbar != null) {
                                // The title ID is read from com.inmobi.ads.R rather than the app's
                                // own R class, and the failure branch below uses that same
                                // constant.
                                TextView title = (TextView) f0_2.v(com.inmobi.ads.R.id.title, rootView);
                                if (title != null) {
                                    // The root view is expected to be a ConstraintLayout
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    return new SettingsActivityBinding(actionBarBackground, adFrame, settings, shadowToolbar);
                                }
                                String missingId = rootView.getResources().getResourceName(com.inmobi.ads.R.id.title);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                            String missingId2 = rootView.getResources().getResourceName(R.id.shadow_toolbar);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
                        }
                        String missingId3 = rootView.getResources().getResourceName(R.id.settings);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
                    }
                    String missingId4 = rootView.getResources().getResourceName(R.id.back_image_button);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId4));
                }
                String missingId5 = rootView.getResources().getResourceName(R.id.ads);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId5));
            }
            String missingId6 = rootView.getResources().getResourceName(R.id.adFrame);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId6));
        }
        String missingId7 = rootView.getResources().getResourceName(R.id.action_bar_background);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId7));
    }
}
