/*
 * Binds the splash layout. bind finds a logo image, two text views and a guideline inside the
 * root, in that order, and stores them with the root cast to ConstraintLayout. The first absent
 * view makes bind throw a NullPointerException that names it.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import k0.h0.a;

import zenvetec.mirror.free.R;

public final class ActivitySplashBinding implements a {
    public final ConstraintLayout rootView;
    public final AppCompatImageView logo;
    public final TextView mainTitle;
    public final TextView title;
    public final Guideline titleLevel;

    public ActivitySplashBinding(ConstraintLayout rootView, AppCompatImageView logo, TextView mainTitle, TextView title, Guideline titleLevel) {
        this.rootView = rootView;
        this.logo = logo;
        this.mainTitle = mainTitle;
        this.title = title;
        this.titleLevel = titleLevel;
    }

    /**
     * The title_level guideline is required just like the visible views, so a root without it
     * fails here.
     */
    public static ActivitySplashBinding bind(View view) {
        int id = R.id.logo;
        AppCompatImageView apiv = view.findViewById(R.id.logo);
        if (apiv != null) {
            id = R.id.main_title;
            TextView tv = view.findViewById(R.id.main_title);
            if (tv != null) {
                id = R.id.title;
                TextView tv2 = view.findViewById(R.id.title);
                if (tv2 != null) {
                    id = R.id.title_level;
                    Guideline g = view.findViewById(R.id.title_level);
                    if (g != null) {
                        return new ActivitySplashBinding((ConstraintLayout) view,
                                apiv, tv, tv2, g);
                    }
                }
            }
        }
        // id holds the lookup that returned null. For example, it is R.id.title when logo and
        // main_title exist but title does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
